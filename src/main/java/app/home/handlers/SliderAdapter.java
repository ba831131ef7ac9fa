package app.home.handlers;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.data.common.AppPrefs;

import com.pritelix.reseller.R;

import java.util.List;

public class SliderAdapter extends b.g.a.g_2 {


    public Context context;
    public List<String> items;

    public SliderAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int c() {
        return items.size();
    }

    @Override
    public void o(b.g.a.g_2.a_2 viewHolder, final int position) {

        SliderViewHolder slider = (SliderViewHolder) viewHolder;

        final String url = items.get(position);

        if (AppPrefs.getMyinstance().isIsloadfromcache()) {
            b.b.a.r.a_2 options = b.b.a.b_2.e(slider.itemView).m(url).q(b.b.a.n.w.c.m.a, new b.b.a.n.w.c.r());
            options.z = true;
            ((b.b.a.i) ((b.b.a.i) options).o(false)).z(slider.imageView);
        } else {
            b.b.a.r.a_2 options = b.b.a.b_2.e(slider.itemView).m(url).q(b.b.a.n.w.c.m.a, new b.b.a.n.w.c.r());
            options.z = true;
            ((b.b.a.i) ((b.b.a.i) ((b.b.a.i) options).d(b.b.a.n.u.k.a)).o(true)).z(slider.imageView);
            AppPrefs.getMyinstance().setIsloadfromcache(true);
        }

        slider.itemView.setOnClickListener(new SliderItemClickListener(this, position));

    }


    public class SliderViewHolder extends b.g.a.g_2.a_2 {

        public ImageView imageView;

        public View itemView;

        public SliderViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }

}
