package app.home.handlers;

import android.util.Log;

import app.data.common.DialogUtils;
import app.data.common.RechargeRequest;

import com.pritelix.reseller.MainActivity;
import com.pritelix.reseller.ui.home.HomeFragment;

import e.m0;

import g.c0;

import java.io.IOException;

public class ServiceResponseCallback implements g.f_2<m0> {
    public final HomeFragment fragment;
    public final RechargeRequest request;


    public ServiceResponseCallback(HomeFragment fragment, RechargeRequest request) {
        this.fragment = fragment;
        this.request = request;
    }

    @Override
    public void a(g.d_2<m0> call, Throwable t) {
        Log.e("HomeFragment", "onFailure: ", t);
        DialogUtils.tost((MainActivity) fragment.userSession.getMyinterface(), t.toString());
    }

    @Override
    public void b(g.d_2<m0> call, c0<m0> response) {
        if (response.a()) {

            try {
                String res = response.b.y();
                Log.e("HomeFragment", "onResponse: " + res);
                ((MainActivity) fragment.userSession.getMyinterface()).showResult(res);
                if (res.contains("Success")) {
                    fragment.userSession.getService()
                            .getUserStatus(request.getUser(), request.getKey())
                            .I(new StringResponseCallback(fragment));
                }


            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            Log.e("HomeFragment", "onResponse: " + response.a.d);
        }
    }
}
