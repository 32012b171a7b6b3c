/*
 * Finds each of the six views of a trip row by id inside source and stores it on the holder's
 * matching field, and unbind clears those fields again. findRequiredView throws when an id is
 * absent, and the quoted field name goes into that error message. castView converts to the field's
 * declared type, while arrow and checkInStatusView are stored as plain View.
 */
package com.ixtabex.trips.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class MyTripsAdapter$ViewHolder$$ViewBinder<T extends MyTripsAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.my_trip_item_title, "field 'title'");
    target.title = finder.castView(view, R.id.my_trip_item_title, "field 'title'");
    view = finder.findRequiredView(source, R.id.my_trip_item_description, "field 'description'");
    target.description = finder.castView(view, R.id.my_trip_item_description, "field 'description'");
    view = finder.findRequiredView(source, R.id.my_trip_item_image, "field 'image'");
    target.image = finder.castView(view, R.id.my_trip_item_image, "field 'image'");
    view = finder.findRequiredView(source, R.id.my_trip_item_arrow, "field 'arrow'");
    target.arrow = view;
    view = finder.findRequiredView(source, R.id.my_trip_item_check_in_status, "field 'checkInStatusTextView'");
    target.checkInStatusTextView = finder.castView(view, R.id.my_trip_item_check_in_status, "field 'checkInStatusTextView'");
    view = finder.findRequiredView(source, R.id.my_trip_item_check_in_status_group, "field 'checkInStatusView'");
    target.checkInStatusView = view;
  }

  /**
   * Sets every field that bind filled back to null, so the holder drops its references to the
   * row's views.
   */
  @Override public void unbind(T target) {
    target.title = null;
    target.description = null;
    target.image = null;
    target.arrow = null;
    target.checkInStatusTextView = null;
    target.checkInStatusView = null;
  }
}
