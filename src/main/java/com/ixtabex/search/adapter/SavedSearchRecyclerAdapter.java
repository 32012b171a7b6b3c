/*
 * Declares the abstract base for saved search adapters and its card holder, whose background image
 * field is filled by a ButterKnife binder. The holder's constructor only calls super, so that
 * field stays null until binding runs.
 */
package com.ixtabex.search.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Bind;

import com.ixtabex.mobile.R;

public abstract class SavedSearchRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Holder of a saved search card; its constructor takes the card's view.
     */
    class SavedSearchViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.saved_search_card_item_background)
        ImageView backgroundImageView;

        protected SavedSearchViewHolder(View itemView) {
            super(itemView);
        }
    }
}
