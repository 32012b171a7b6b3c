/*
 * ButterKnife view binder for LinkViewHolder: bind finds the link text view by id in source and
 * stores it as label; unbind clears label again.
 */
package com.ixtabex.trips.view.flightsdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class LinkViewHolder$$ViewBinder<T extends LinkViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_trips_item_link_text, "field 'label'");
    target.label = finder.castView(view, R.id.my_trips_item_link_text, "field 'label'");
  }

  @Override public void unbind(T target) {
    target.label = null;
  }
}
