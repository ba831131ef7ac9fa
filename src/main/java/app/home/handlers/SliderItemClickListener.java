/*
 * Shows a toast naming the slider position the listener was created with, using the adapter's
 * context. The position is fixed when the page is bound.
 */
package app.home.handlers;

import android.view.View;
import android.widget.Toast;

public class SliderItemClickListener implements View.OnClickListener {
    public final int position;
    public final SliderAdapter adapter;

    public SliderItemClickListener(SliderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Toast.makeText(adapter.context, "This is item in position " + position, Toast.LENGTH_SHORT).show();
    }
}
