/*
 * Receives the user-status reply that is queued after a successful recharge and passes its body
 * string to MainActivity to update the shown status.
 */
package app.home.handlers;

import app.data.common.DialogUtils;

import com.pritelix.reseller.MainActivity;
import com.pritelix.reseller.ui.home.HomeFragment;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StringResponseCallback implements Callback<String> {
    public final HomeFragment fragment;


    public StringResponseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        // Failures show the error text as a toast.
        DialogUtils.tost((MainActivity) fragment.userSession.getMyinterface(), t.toString());
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        // An unsuccessful HTTP reply is dropped without any message to the user.
        if (response.isSuccessful()) {
            ((MainActivity) fragment.userSession.getMyinterface()).updateUserStatus(response.body());
        }

    }
}
