/*
 * Confirms a recharge with the user's PIN. An empty entry only shows a toast and keeps the dialog
 * open. Otherwise the dialog is dismissed and the entry is compared with the PIN held in the
 * account info. On a match with request id 0 or 1, the fragment's current operator code is copied
 * into the request and a recharge call is queued, with the reply handled by
 * ServiceResponseCallback.
 */
package app.home.handlers;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.data.common.AccountInfo;
import app.data.common.RechargeRequest;

import com.pritelix.reseller.ui.home.HomeFragment;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class PinConfirmClickListener implements View.OnClickListener {
    public final HomeFragment homeFragment;
    public final EditText pinInput;
    public final Context context;
    public final Dialog dialog;
    public final AccountInfo userAccount;
    public final int requestId;
    public final RechargeRequest request;


    public PinConfirmClickListener(HomeFragment homeFragment, EditText pinInput, Context context, Dialog dialog, AccountInfo userAccount, int requestId, RechargeRequest request) {
        this.homeFragment = homeFragment;
        this.pinInput = pinInput;
        this.context = context;
        this.dialog = dialog;
        this.userAccount = userAccount;
        this.requestId = requestId;
        this.request = request;
    }

    @Override
    public void onClick(View v) {
        if (pinInput.getText().toString().equals("")) {
            Toast.makeText(context, "Enter Your Pin please", Toast.LENGTH_SHORT).show();
        } else {
            // Dismissing happens before the comparison, so a wrong PIN also closes the dialog and
            // the user must reopen it to try again.
            dialog.dismiss();

            //submit form data to server
            if (pinInput.getText().toString().equals(userAccount.getDe_pin())) {

                // For any other request id no call is sent, yet the phone and amount fields are
                // still cleared below.
                if (requestId == 0 || requestId == 1) {

                    // The operator is read at confirm time, so the server receives whatever the
                    // watcher or a logo listener set last.
                    request.setOpcode(homeFragment.defaultOperator);
                    Log.e("HomeFragment", "SetUpRequest:setting up request");
                    Call<ResponseBody> call = homeFragment.userSession.getService()
                            .recharge(request.getUser(), request.getKey(), request.getNumber(), request.getAmount(),
                                    request.getType(), request.getOpcode());
                    Log.e("HomeFragment", "SetUpRequest: " + request.getNumber());
                    // enqueue returns at once and the reply arrives later, so the input fields are
                    // cleared before any result is shown.
                    call.enqueue(new ServiceResponseCallback(homeFragment, request));
                }

                homeFragment.phoneNumberInput.setText("");
                homeFragment.amountInput.setText("");

            } else {
                Toast.makeText(context, "Your Pin Mismatch", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
