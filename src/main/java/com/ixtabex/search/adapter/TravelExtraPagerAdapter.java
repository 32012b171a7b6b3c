/*
 * Pages travel-extra images whose URLs are built from configured hosts, with one square pixel size
 * written into every size slot of the URL. The size starts as a dimension resource. It is replaced
 * by the image view's larger side when a loader is created for a view that has already been
 * measured.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.ixtabex.ConfigsProvider;
import com.ixtabex.mobile.R;
import com.ixtabex.search.model.details.TravelExtraPagerItem;
import com.ixtabex.search.utils.BitmapLoadTask;

import java.util.List;
import java.util.Locale;

public class TravelExtraPagerAdapter extends ImagePagerAdapter {
    private int imageSize;
    /**
     * Built once when the class loads, from ConfigsProvider settings. Its four %d slots take the
     * image size and the %s slot takes the item's image path.
     */
    private final static String URL_TRIP_IMG = ConfigsProvider.getConfigs().getSettings().getImagesHost() + "resrc-origin/C=AR%dx%d/S=W%d,H%d,U/o=75/"
            + ConfigsProvider.getConfigs().getSettings().getIxtabexHost() + "media/images/flows/meals/%s.jpg";

    public TravelExtraPagerAdapter(Context context, LayoutInflater inflater, List<TravelExtraPagerItem> items, int errorResId) {
        super(context, inflater, items, errorResId);
        if (context != null) {
            // Without a context, imageSize stays 0 until a measured image view sets it.
            imageSize = context.getResources().getDimensionPixelSize(R.dimen.travel_extra_min_height);
        }
    }

    @Override
    protected int getBackgroundResId(boolean selected) {
        return selected ? R.drawable.travel_extra_pager_selected_background_white : R.drawable.travel_extra_pager_background_white;
    }

    @Override
    protected @NonNull BitmapLoadTask createImageLoader(ImageView imageView) {
        // On the main thread, once the image view has been measured, use its larger dimension as the image size.
        if (Thread.currentThread().getId() == 1 && imageView != null && imageView.getWidth() != 0 && imageView.getHeight() != 0) {
            // The size is kept in a field, so later URLs use the last measured size, including
            // those for other pages.
            imageSize = Math.max(imageView.getWidth(), imageView.getHeight());
        }
        return super.createImageLoader(imageView);
    }

    @Override
    protected String getImagePath(TravelExtraPagerItem item) {
        // Locale.ENGLISH keeps the digits ASCII, so a size of 480 writes 480 into all four size
        // slots.
        return String.format(Locale.ENGLISH, URL_TRIP_IMG, imageSize, imageSize, imageSize, imageSize, item.getImagePath());
    }
}
