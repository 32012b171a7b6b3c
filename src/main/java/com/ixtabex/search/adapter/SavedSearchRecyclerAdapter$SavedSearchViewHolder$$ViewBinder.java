/*
 * Binds the saved search card's background image to SavedSearchViewHolder and clears that field on
 * unbind.
 */
package com.ixtabex.search.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class SavedSearchRecyclerAdapter$SavedSearchViewHolder$$ViewBinder<T extends SavedSearchRecyclerAdapter.SavedSearchViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every id here must be present in the card with the right view type, since a missing or
   * mistyped view throws even when its value is discarded.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.saved_search_card_item_background, "field 'backgroundImageView'");
    target.backgroundImageView = finder.castView(view, R.id.saved_search_card_item_background, "field 'backgroundImageView'");
    // The remaining views are looked up and type-checked but not kept on the holder
    view = finder.findRequiredView(source, R.id.saved_search_card_item_direction, "field 'directionTextView'");
    TextView directionTextView = finder.castView(view, R.id.saved_search_card_item_direction, "field 'directionTextView'");
    view = finder.findRequiredView(source, R.id.saved_search_card_item_dates, "field 'datesTextView'");
    TextView datesTextView = finder.castView(view, R.id.saved_search_card_item_dates, "field 'datesTextView'");
    view = finder.findRequiredView(source, R.id.saved_search_card_item_passengers, "field 'passengersTextView'");
    TextView passengersTextView = finder.castView(view, R.id.saved_search_card_item_passengers, "field 'passengersTextView'");
  }

  /**
   * backgroundImageView is the only view the holder keeps, so it is the only field to clear.
   */
  @Override public void unbind(T target) {
    target.backgroundImageView = null;
  }
}
