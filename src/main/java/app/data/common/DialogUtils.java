/*
 * Static helpers that show a short toast, an alert with one OK button, or a pick-one list on the
 * given context; each shows at once and returns without waiting for the user.
 */
package app.data.common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.widget.Toast;

import java.util.List;

public class DialogUtils {

    public static void tost(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static void msg(Context context, String text, String title) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(text)
                .setPositiveButton("OK", null)
                .show();
    }

    /**
     * The listener's which argument is the tapped item's index into items.
     */
    public static void itemlist(Context context, String title, List<String> items, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setItems(items.toArray(new String[0]), listener)
                .show();
    }
}
