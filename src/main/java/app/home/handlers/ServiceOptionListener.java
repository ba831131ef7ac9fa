/*
 * Opens one of two service screens inside MainActivity from a dialog choice. Index 0 gives
 * ServiceFragment and any other index gives ServiceListFragment.
 */
package app.home.handlers;

import android.content.DialogInterface;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.services.ServiceFragment;
import app.services.ServiceListFragment;

import com.pritelix.reseller.MainActivity;
import com.pritelix.reseller.ui.home.HomeFragment;

import java.util.List;

public class ServiceOptionListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final List options;

    public ServiceOptionListener(HomeFragment fragment, List options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("HomeFragment", "onClick: " + options.get(which));
        // The options list only feeds the log line above. The screen chosen depends solely on
        // whether which is zero, so a third entry would also open the list screen.
        Fragment targetFragment = which == 0 ? new ServiceFragment() : new ServiceListFragment();
        ((MainActivity) fragment.navigationHost).openFragment(targetFragment);
    }
}
