/*
 * Starts the app: onCreate registers the activity as the session's navigator, fills the shared
 * account and settings from asset files, then shows the home screen in the single fragment
 * container. Screens reach it again through AppPrefs to swap screens and to report recharge
 * answers and balances. The loads come before the first fragment so the home screen finds them
 * filled.
 */
package com.pritelix.reseller;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.data.common.AccountInfo;
import app.data.common.AppConfig;
import app.data.common.AppPrefs;
import app.data.common.DialogUtils;
import app.reseller.base.common.callback.ActivityNavigator;

import com.pritelix.reseller.ui.home.HomeFragment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class MainActivity extends FragmentActivity implements ActivityNavigator {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppPrefs.getMyinstance().setMyinterface(this);
        // account.properties stands in for the sign-in, which is not part of this code.
        AccountInfo.getInstance().load(readAsset("account.properties"));
        AppConfig.getInstance().load(readAsset("appconfig.properties"));
        setContentView(R.layout.activity_main);
        // Only on a fresh start; after recreation the fragment manager restores the earlier
        // screen, and loading another would replace it.
        if (savedInstanceState == null) {
            loadFragment(new HomeFragment());
        }
    }

    /**
     * replace drops whatever is in the container and nothing is added to a back stack; commit is
     * asynchronous, so the tests idle the main looper before checking the result.
     */
    public void loadFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.Fragment_container, fragment).commit();
    }

    public void openFragment(Fragment fragment) {
        loadFragment(fragment);
    }

    /** Shows the reseller server's answer to a recharge. */
    public void showResult(String result) {
        DialogUtils.msg(this, result, "Recharge");
    }

    /** Takes the balance that the reseller server reports into the account. */
    public void updateUserStatus(String status) {
        AccountInfo.getInstance().setBalance(status);
    }

    private Properties readAsset(String name) {
        Properties properties = new Properties();
        try (Reader in = new InputStreamReader(getAssets().open(name), StandardCharsets.UTF_8)) {
            properties.load(in);
        } catch (IOException e) {
            // A missing asset aborts onCreate with this exception.
            throw new IllegalStateException("missing asset " + name, e);
        }
        return properties;
    }
}
