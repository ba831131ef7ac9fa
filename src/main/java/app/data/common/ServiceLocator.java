package app.data.common;

import android.os.Handler;
import android.os.Looper;

import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class ServiceLocator {
    /** The reseller server's address: by default the stand-in in stubs/, on this machine. */
    public static String baseUrl = "http://localhost:8080/";
    private static Retrofit retrofit;

    /** The app's one Retrofit, built again only when the address changes. */
    public static Retrofit getInstance() {
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            Handler mainThread = new Handler(Looper.getMainLooper());
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .callbackExecutor(mainThread::post)
                    .build();
        }
        return retrofit;
    }
}
