/*
 * ButterKnife view binder for ButtonViewHolder: bind looks up the label, subtext and divider views
 * by id in source and stores them in the holder's fields, and unbind clears those fields so the
 * holder stops referencing the views.
 */
package com.ixtabex.trips.view.flightsdetails;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class ButtonViewHolder$$ViewBinder<T extends ButtonViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.flight_details_element_button_label, "field 'button'");
    target.button = finder.castView(view, R.id.flight_details_element_button_label, "field 'button'");
    view = finder.findRequiredView(source, R.id.flight_details_element_button_subtext, "field 'subtextView'");
    target.subtextView = finder.castView(view, R.id.flight_details_element_button_subtext, "field 'subtextView'");
    // divider is stored without castView because its field is a plain View.
    view = finder.findRequiredView(source, R.id.flight_details_element_divider, "field 'divider'");
    target.divider = view;
  }

  @Override public void unbind(T target) {
    target.button = null;
    target.subtextView = null;
    target.divider = null;
  }
}
