/*
 * Feeds image URLs to the auto image slider. Each page inflates slider_item, loads its URL into
 * the image view with Glide, and attaches a listener that toasts the page position. A flag in the
 * AppPrefs singleton picks the cache settings. A bind that finds the flag false caches to disk,
 * skips memory and then sets the flag, and later binds leave memory caching on.
 */
package app.home.handlers;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.data.common.AppPrefs;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.pritelix.reseller.R;
import com.smarteist.autoimageslider.SliderViewAdapter;

import java.util.List;

public class SliderAdapter extends SliderViewAdapter {


    public Context context;
    public List<String> items;

    public SliderAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // The page count follows the list passed to the constructor. The list is held by
        // reference, so changes to it change which pages exist.
        return items.size();
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SliderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SliderViewAdapter.ViewHolder viewHolder, final int position) {

        SliderViewHolder slider = (SliderViewHolder) viewHolder;

        final String url = items.get(position);

        // The flag lives in an app-wide singleton, so once any bind sets it, every slider page
        // uses this path until it is set false again.
        if (AppPrefs.getMyinstance().isIsloadfromcache()) {
            RequestBuilder<Drawable> options = Glide.with(slider.itemView).load(url).fitCenter();
            options.skipMemoryCache(false).into(slider.imageView);
        } else {
            RequestBuilder<Drawable> options = Glide.with(slider.itemView).load(url).fitCenter();
            options.diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true).into(slider.imageView);
            // Setting the flag here means, for example, that with three URLs only the first page
            // bound takes this branch.
            AppPrefs.getMyinstance().setIsloadfromcache(true);
        }

        slider.itemView.setOnClickListener(new SliderItemClickListener(this, position));

    }


    /**
     * Holds the inflated page and its image view, looked up once by id so that each bind reuses
     * it.
     */
    public class SliderViewHolder extends SliderViewAdapter.ViewHolder {

        public ImageView imageView;

        public View itemView;

        public SliderViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_auto_image_slider);
            this.itemView = itemView;
        }
    }

}
