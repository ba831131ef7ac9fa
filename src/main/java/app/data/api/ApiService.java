/*
 * Declares the form-encoded POST calls that Retrofit turns into requests; each @Field name becomes
 * a key in the posted body, in parameter order.
 */
package app.data.api;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The reseller server's calls, as form posts.
 */
public interface ApiService {

    @FormUrlEncoded
    @POST("recharge")
    Call<ResponseBody> recharge(@Field("user") String user, @Field("key") String key, @Field("number") String number,
                                @Field("amount") String amount, @Field("type") String type, @Field("opcode") String opcode);

    /**
     * Call<String> relies on the scalars converter to hand back the raw reply body.
     */
    @FormUrlEncoded
    @POST("userstatus")
    Call<String> getUserStatus(@Field("user") String user, @Field("key") String key);
}
