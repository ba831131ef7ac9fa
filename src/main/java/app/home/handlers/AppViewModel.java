/*
 * Builds the API service from the shared Retrofit instance and stores it in the AppPrefs singleton
 * when the view model is constructed.
 */
package app.home.handlers;

import androidx.lifecycle.ViewModel;

import app.data.api.ApiService;
import app.data.common.AppPrefs;
import app.data.common.ServiceLocator;

import retrofit2.Retrofit;

public class AppViewModel extends ViewModel {

    public Retrofit retrofit;

    public AppViewModel() {
        this.retrofit = ServiceLocator.getInstance();
        ApiService apiService = retrofit.create(ApiService.class);
        AppPrefs appPrefs = AppPrefs.getMyinstance();
        // Code that reads the service back through AppPrefs gets nothing set here until this
        // constructor has run.
        appPrefs.setService(apiService);

    }


}
