/*
 * Handles the reply to a recharge call. A successful HTTP reply has its body read as text and
 * shown through MainActivity. If that text contains "Success", a user-status request for the same
 * user and key is queued, and StringResponseCallback handles its reply. Network failures and read
 * errors appear as a toast.
 */
package app.home.handlers;

import android.util.Log;

import app.data.common.DialogUtils;
import app.data.common.RechargeRequest;

import com.pritelix.reseller.MainActivity;
import com.pritelix.reseller.ui.home.HomeFragment;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.io.IOException;

public class ServiceResponseCallback implements Callback<ResponseBody> {
    public final HomeFragment fragment;
    public final RechargeRequest request;


    public ServiceResponseCallback(HomeFragment fragment, RechargeRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResponseBody> call, Throwable t) {
        Log.e("HomeFragment", "onFailure: ", t);
        DialogUtils.tost((MainActivity) fragment.userSession.getMyinterface(), t.toString());
    }

    @Override
    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        if (response.isSuccessful()) {

            try {
                // string() reads the whole body and closes it, so the text is kept in res and
                // never read twice.
                String res = response.body().string();
                Log.e("HomeFragment", "onResponse: " + res);
                ((MainActivity) fragment.userSession.getMyinterface()).showResult(res);
                // This is a plain, case-sensitive substring match, so any reply text that contains
                // "Success" triggers the status refresh.
                if (res.contains("Success")) {
                    fragment.userSession.getService()
                            .getUserStatus(request.getUser(), request.getKey())
                            .enqueue(new StringResponseCallback(fragment));
                }


            } catch (IOException e) {
                e.printStackTrace();
                DialogUtils.tost((MainActivity) fragment.userSession.getMyinterface(), e.toString());
            }
        } else {
            // An unsuccessful status, such as a 500 reply, is only logged, and the user sees no
            // result.
            Log.e("HomeFragment", "onResponse: " + response.code());
        }
    }
}
