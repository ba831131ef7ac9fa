package app.home.handlers;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.pritelix.reseller.ui.home.HomeFragment;

public class RateAppListener implements DialogInterface.OnClickListener {
    public final HomeFragment fragment;


    public RateAppListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
        final String appName = fragment.getActivity().getApplicationContext().getPackageName();
        // startActivity is called on the fragment after finish() has been requested on its
        // activity.
        fragment.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appName)));
    }
}
