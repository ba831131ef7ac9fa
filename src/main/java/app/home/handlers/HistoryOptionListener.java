/*
 * Handles a choice in the history options dialog. The first entry opens the records screen inside
 * MainActivity, and any other entry opens the History activity in its records mode.
 */
package app.home.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.util.Log;

import app.records.RecordFragment;

import com.pritelix.reseller.MainActivity;
import com.pritelix.reseller.ui.History.History;
import com.pritelix.reseller.ui.home.HomeFragment;

import java.util.List;

public class HistoryOptionListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;
    public final List options;

    public HistoryOptionListener(HomeFragment fragment, List options) {
        this.fragment = fragment;
        this.options = options;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Log.e("HomeFragment", "onClick: " + options.get(which));
        // Only index 0 is special, and the options list feeds just the log line. Any extra entries
        // added to the dialog therefore all lead to History.
        if (which == 0) {
            ((MainActivity) fragment.navigationHost).openFragment(new RecordFragment());
        } else {
            // History id 3 is stored in the user session before the activity starts, so History
            // can read which list to show. Payment uses 1 and cards use 2.
            fragment.userSession.setHistoryid(3);
            fragment.startActivity(new Intent(fragment.getActivity(), History.class));
        }
    }
}
