/*
 * Watches the phone-number field and picks the operator from the number's first three characters.
 * It writes the operator code into the fragment and switches the operator button's image. Only
 * onTextChanged does work; the other two callbacks are empty. A logo picked by hand in the picker
 * dialog is overwritten the next time the text changes, because both write the same field.
 */
package app.home.handlers;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.Toast;

import com.pritelix.reseller.R;
import com.pritelix.reseller.ui.home.HomeFragment;

public class PhoneNumberWatcher implements TextWatcher {
    public final HomeFragment fragment;

    public PhoneNumberWatcher(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.e("HomeFragment", s.toString());

        char[] arr;
        StringBuilder subarr;
        // With fewer than three characters nothing changes, so the previous operator stays
        // selected after the user deletes back to a short number.
        if (s.length() >= 3) {
            arr = new char[3];

            // This copies and joins the first three characters, the same text as s.subSequence(0,
            // 3). For example "01712345678" gives "017", which maps to "gp".
            for (int i = 0; i < 3; i++) {
                arr[i] = s.charAt(i);
            }

            subarr = new StringBuilder();
            subarr.append(arr[0]);
            subarr.append(arr[1]);
            subarr.append(arr[2]);

            if (subarr.toString().equals("017")) {

                fragment.defaultOperator = "gp";
                fragment.operatorButton.setImageResource(R.drawable.grameenphonelogo);

            } else if (subarr.toString().equals("018")) {

                fragment.defaultOperator = "rb";
                fragment.operatorButton.setImageResource(R.drawable.robi);

            } else if (subarr.toString().equals("016")) {

                fragment.defaultOperator = "at";
                fragment.operatorButton.setImageResource(R.drawable.airtell);

            } else if (subarr.toString().equals("019") || subarr.toString()
                    .equals("014")) {

                fragment.defaultOperator = "bl";
                fragment.operatorButton.setImageResource(R.drawable.banlalinklogo);

            } else if (subarr.toString().equals("015")) {

                fragment.defaultOperator = "tt";
                fragment.operatorButton.setImageResource(R.drawable.telitalk);

            } else if (subarr.toString().equals("096")) {

                fragment.defaultOperator = "br";
                fragment.operatorButton.setImageResource(R.drawable.brilliant);

            } else if (subarr.toString().equals("013")) {

                fragment.defaultOperator = "gp";
                fragment.operatorButton.setImageResource(R.drawable.grameenphonelogo);

            } else {

                // An unknown prefix leaves the current operator unchanged and shows the toast
                // again on every later edit, because each keystroke re-checks the whole text. For
                // example, typing "012" and then "0121" toasts twice.
                Toast.makeText(fragment.getActivity(), "Invalid Number !!", Toast.LENGTH_SHORT).show();

            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
