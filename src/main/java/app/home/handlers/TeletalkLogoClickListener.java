/*
 * Choosing this logo in the operator picker sets the fragment's operator code to "tt", shows the
 * matching image on the operator button and cancels the dialog.
 */
package app.home.handlers;

import android.app.Dialog;
import android.view.View;

import com.pritelix.reseller.R;
import com.pritelix.reseller.ui.home.HomeFragment;

public class TeletalkLogoClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final Dialog dialog;


    public TeletalkLogoClickListener(HomeFragment fragment, Dialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // PinConfirmClickListener copies this field into the recharge request when the user
        // confirms, so the last value written here is the one sent.
        fragment.defaultOperator = "tt";
        fragment.operatorButton.setImageResource(R.drawable.telitalk);
        dialog.cancel();
    }
}
