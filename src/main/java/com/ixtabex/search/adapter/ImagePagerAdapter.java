/*
 * Pages through travel-extra items, each page showing an image with a select button and a
 * background that mark whether it is the chosen page. At most one page is selected:
 * selectedPosition and selectedView track it, taps on a page's image toggle or move the selection
 * through onItemClicked, and each change is reported to the callback with the new and previous
 * positions. Images load on the thread-pool executor from a path, or else from a drawable id.
 * getItemPosition returns POSITION_NONE, so every notifyDataSetChanged rebuilds all pages, which
 * is how setItems and setSelectedPosition redraw.
 */
package com.ixtabex.search.adapter;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.ixtabex.mobile.R;
import com.ixtabex.search.callback.ExtraAddCallback;
import com.ixtabex.search.model.details.TravelExtraPagerItem;
import com.ixtabex.search.utils.BitmapLoadTask;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    private final Context context;
    /**
     * -1 means no page is selected.
     */
    private int selectedPosition = -1;
    /**
     * Set when the selected page is instantiated or tapped, and used to restyle that page on
     * deselect.
     */
    private View selectedView;
    protected final int errorResId;
    private List<TravelExtraPagerItem> items;
    private ExtraAddCallback callback = ExtraAddCallback.EMPTY;
    private boolean selectionEnabled = true;

    public ImagePagerAdapter(Context context, LayoutInflater inflater, List<TravelExtraPagerItem> images, int errorResId) {
        this.inflater = inflater;
        items = images;
        this.context = context;
        this.errorResId = errorResId;
    }

    /**
     * Restyles selectedView before calling back; on a deselect with a selected view,
     * updateItemViews has already reset selectedPosition to -1, so the callback gets -1 and the
     * old position.
     */
    private void onSelectionChanged(boolean selected, int prevPosition) {
        updateItemViews(selected);
        callback.onExtraAdd(selectedPosition, prevPosition);
    }

    private void updateItemViews(boolean selected) {
        int drawableId;

        if (selectedView != null) {
            // Deselecting clears the position; selecting keeps the value the caller already
            // stored.
            selectedPosition = selected ? selectedPosition : -1;
            PagerItemHolder viewHolder = ((PagerItemHolder) selectedView.getTag());
            drawableId = selected ? R.drawable.ic_rebranding_circle_checked : R.drawable.ic_rebranding_circle_plus_light;
            viewHolder.selectButton.setImageDrawable(ContextCompat.getDrawable(context, drawableId));
            String accessibility =
                    selected ? viewHolder.selectButton.getContext().getResources().getString(R.string.moba_selected) : viewHolder.selectButton.getContext().getResources().getString(R.string.moba_selectable);
            viewHolder.selectButton.setContentDescription(accessibility);

            viewHolder.backgroundView.setImageDrawable(ContextCompat.getDrawable(context, getBackgroundResId(selected)));
        }
    }

    private void loadImage(ImageView imageFrame, final TravelExtraPagerItem item) {
        int drawableId;
        if (item == null) {
            return;
        }
        String path = getImagePath(item);
        // A non-empty path takes priority; otherwise only a positive drawable id is shown, and for
        // zero or less the frame is left unchanged.
        if (!TextUtils.isEmpty(path)) {
            createImageLoader(imageFrame)
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
        } else {
            drawableId = item.getDrawableId();
            if (0 < drawableId) {
                imageFrame.setImageDrawable(ContextCompat.getDrawable(context, item.getDrawableId()));
            }
        }
    }

    private void onItemClicked(View view, int selectedId, View clickedView) {

        // Tapping the selected page deselects it. Tapping another page deselects first and then
        // selects, so the callback fires twice: with page 1 selected, tapping page 3 reports (-1,
        // 1) and then (3, 3).
        if (selectedView == view) {
            onSelectionChanged(false, selectedPosition);
            selectedView = null;
        } else {
            onSelectionChanged(false, selectedPosition);
            selectedPosition = selectedId;
            selectedView = view;
            onSelectionChanged(true, selectedId);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, @NonNull Object o) {
        // Pages are plain views added in instantiateItem, so removing the view is all teardown
        // needs.
        container.removeView((View) o);
    }

    protected int getBackgroundResId(boolean selected) {
        return selected ? R.drawable.travel_extra_pager_selected_background_white : R.drawable.travel_extra_pager_background_white;
    }

    @NonNull
    protected BitmapLoadTask createImageLoader(ImageView imageFrame) {
        return new BitmapLoadTask(imageFrame, errorResId, context);
    }

    protected TravelExtraPagerItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    protected String getImagePath(TravelExtraPagerItem item) {
        return item.getImagePath();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        int drawableId;
        TravelExtraPagerItem item = getItem(position);
        final View itemView = inflater.inflate(R.layout.travel_extra_pager_item, null);
        PagerItemHolder viewHolder = new PagerItemHolder();
        viewHolder.selectButton = (ImageView) itemView.findViewById(R.id.travel_extra_pager_slider_btn);
        viewHolder.fitImageView = (ImageView) itemView.findViewById(R.id.travel_extra_pager_slider_image_fit);
        viewHolder.backgroundView = (ImageView) itemView.findViewById(R.id.travel_extra_pager_slider_image_background);

        loadImage(viewHolder.fitImageView, item);

        itemView.setTag(viewHolder);

        // Adopts the rebuilt selected page as selectedView so a later tap or deselect can restyle
        // it.
        if (selectedPosition > -1 && selectedPosition == position) {
            selectedView = itemView;
            updateItemViews(true);
        }

        // Only the image takes taps; with selection disabled the page gets no listener.
        if (selectionEnabled) {
            viewHolder.fitImageView.setOnClickListener(clickedView -> onItemClicked(itemView, position, clickedView));
        } else {
            viewHolder.fitImageView.setOnClickListener(null);
        }
        viewHolder.position = position;

        // Styles every page from selectedPosition, so unselected pages get the plus icon, the
        // selectable description and the plain background.
        drawableId = position == selectedPosition ? R.drawable.ic_rebranding_circle_checked : R.drawable.ic_rebranding_circle_plus_light;
        viewHolder.selectButton.setImageDrawable(ContextCompat.getDrawable(context, drawableId));
        String accessibility =
                position == selectedPosition ? viewHolder.selectButton.getContext().getResources().getString(R.string.moba_selected) : viewHolder.selectButton.getContext().getResources().getString(R.string.moba_selectable);

        viewHolder.selectButton.setContentDescription(accessibility);

        viewHolder.backgroundView.setImageDrawable(ContextCompat.getDrawable(context, getBackgroundResId(selectedPosition == position)));


        // The inflated view doubles as the page key, which isViewFromObject compares by identity.
        container.addView(itemView);

        return itemView;
    }

    public void setCallback(ExtraAddCallback extraCallback) {
        callback = extraCallback;
    }

    public void setItems(List<TravelExtraPagerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Does not call the callback; rebuilt pages pick up the new selection in instantiateItem.
     */
    public void setSelectedPosition(int selectedId) {
        selectedPosition = selectedId;
        notifyDataSetChanged();
    }

    /**
     * Only read in instantiateItem, so it affects pages built after this call.
     */
    public void setSelectionEnabled(boolean selectionAvailable) {
        selectionEnabled = selectionAvailable;
    }


    @Override
    public int getItemPosition(@NonNull Object object) {
        // Marks every page as gone on each notifyDataSetChanged, forcing all pages to be destroyed
        // and built again with the current items and selection.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    static class PagerItemHolder {
        ImageView selectButton;
        ImageView fitImageView;
        ImageView backgroundView;
        int position;
    }
}
