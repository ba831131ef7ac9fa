/*
 * Finishes the hosting activity whenever this dialog button is pressed, closing the screen that
 * holds the home fragment whatever button index arrives.
 */
package app.home.handlers;

import android.content.DialogInterface;

import com.pritelix.reseller.ui.home.HomeFragment;

public class ExitAppListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;


    public ExitAppListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
