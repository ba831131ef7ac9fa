package app.home.handlers;

import a.p.x;

import app.data.api.ApiService;
import app.data.common.AppPrefs;
import app.data.common.RechargeRequest;
import app.data.common.ServiceLocator;

import g.d0;

public class AppViewModel extends x {

    public d0 retrofit;

    public AppViewModel() {
        this.retrofit = ServiceLocator.getInstance();
        ApiService apiService = retrofit.b(ApiService.class);
        RechargeRequest request = RechargeRequest.getInstance();
        AppPrefs appPrefs = AppPrefs.getMyinstance();

    }


}
