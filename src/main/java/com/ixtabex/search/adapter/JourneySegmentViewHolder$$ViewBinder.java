/*
 * Looks up each view that JourneySegmentViewHolder marks with @Bind, checks its type and stores it
 * in the matching package-private field, then clears those fields on unbind.
 * ButterKnife.bind(this, rootView) in the holder's constructor finds this class through
 * ButterKnife's naming convention. Its ids must therefore stay in step with the holder's
 * annotations.
 */
package com.ixtabex.search.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.ixtabex.mobile.R;

public class JourneySegmentViewHolder$$ViewBinder<T extends JourneySegmentViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup and cast pair must use the same id: findRequiredView throws if the id is absent
   * from source, and castView throws if the view is not the field's type; the quoted field name
   * only appears in those exception messages.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.going_flight_item_origin_code_text_view, "field 'fromCodeView'");
    target.fromCodeView = finder.castView(view, R.id.going_flight_item_origin_code_text_view, "field 'fromCodeView'");
    view = finder.findRequiredView(source, R.id.going_flight_item_destination_code_text_view, "field 'toCodeView'");
    target.toCodeView = finder.castView(view, R.id.going_flight_item_destination_code_text_view, "field 'toCodeView'");
    view = finder.findRequiredView(source, R.id.going_flight_item_leaving_time_text_view, "field 'departTimeView'");
    target.departTimeView = finder.castView(view, R.id.going_flight_item_leaving_time_text_view, "field 'departTimeView'");
    view = finder.findRequiredView(source, R.id.going_flight_item_ariving_time_text_view, "field 'arrivalTimeView'");
    target.arrivalTimeView = finder.castView(view, R.id.going_flight_item_ariving_time_text_view, "field 'arrivalTimeView'");
    view = finder.findRequiredView(source, R.id.going_flight_item_flight_carrier_text_view, "field 'airlineView'");
    target.airlineView = finder.castView(view, R.id.going_flight_item_flight_carrier_text_view, "field 'airlineView'");
    view = finder.findRequiredView(source, R.id.going_flight_item_flying_time_text_view, "field 'durationView'");
    target.durationView = finder.castView(view, R.id.going_flight_item_flying_time_text_view, "field 'durationView'");
    // stopOverView uses a different id prefix from the other views, yet it must still exist in the
    // same inflated segment layout or binding fails.
    view = finder.findRequiredView(source, R.id.search_flight_stop_over_time, "field 'stopOverView'");
    target.stopOverView = finder.castView(view, R.id.search_flight_stop_over_time, "field 'stopOverView'");
    view = finder.findRequiredView(source, R.id.going_flight_item_leaving_date_diff_text_view, "field 'leavingDateDiff'");
    target.leavingDateDiff = finder.castView(view, R.id.going_flight_item_leaving_date_diff_text_view, "field 'leavingDateDiff'");
    view = finder.findRequiredView(source, R.id.going_flight_item_arriving_date_diff_text_view, "field 'arrivingDateDiff'");
    target.arrivingDateDiff = finder.castView(view, R.id.going_flight_item_arriving_date_diff_text_view, "field 'arrivingDateDiff'");
  }

  /**
   * Nulls all nine view fields so the holder no longer references the inflated views; calling
   * bindSegment after this throws NullPointerException.
   */
  @Override public void unbind(T target) {
    target.fromCodeView = null;
    target.toCodeView = null;
    target.departTimeView = null;
    target.arrivalTimeView = null;
    target.airlineView = null;
    target.durationView = null;
    target.stopOverView = null;
    target.leavingDateDiff = null;
    target.arrivingDateDiff = null;
  }
}
