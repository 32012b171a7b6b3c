package com.ixtabex.search.adapter;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.ixtabex.mobile.R;

public abstract class SavedSearchRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Its constructor passes a null view to RecyclerView.ViewHolder, which throws on null, so this
     * holder can only be built through a subclass with its own constructor.
     */
    class SavedSearchViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.saved_search_card_item_background)
        ImageView backgroundImageView;

        protected SavedSearchViewHolder() {
            super(null);
        }
    }
}
