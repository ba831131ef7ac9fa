package app.home.handlers;

import app.data.common.DialogUtils;

import com.pritelix.reseller.MainActivity;
import com.pritelix.reseller.ui.home.HomeFragment;

import g.c0;

public class StringResponseCallback implements g.f_2<String> {
    public final HomeFragment fragment;


    public StringResponseCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(g.d_2<String> call, Throwable t) {
        DialogUtils.tost((MainActivity) fragment.userSession.getMyinterface(), t.toString());
    }

    @Override
    public void b(g.d_2<String> call, c0<String> response) {
        if (response.a()) {
            ((MainActivity) fragment.userSession.getMyinterface()).updateUserStatus(response.b);
        }

    }
}
