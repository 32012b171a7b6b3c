/*
 * Binds the going flight segment layout's views into typed fields, so callers reach the times,
 * date differences, origin and destination codes, carrier and flying time without their own
 * lookups. Either inflate overload inflates the layout without attaching it, adds it to the parent
 * only on request, then hands the root to bind. bind looks up each required child in a fixed order
 * and throws on the first one it cannot find. The nested stop-over line is bound through its own
 * binding class within the same call.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class GoingFlightSegmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by both getRoot and getRootLayout; bind casts the root
   * view to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  public final TextView arrivingTime;

  @NonNull
  public final TextView arrivingDateDiff;

  @NonNull
  public final TextView destinationCode;

  @NonNull
  public final TextView flightCarrier;

  @NonNull
  public final TextView flyingTime;

  @NonNull
  public final TextView leavingDateDiff;

  @NonNull
  public final TextView leavingTime;

  @NonNull
  public final TextView originCode;

  /**
   * Binding of the nested stop-over line view, built by StopOverLineBinding.bind inside bind, so
   * its children are resolved at the same time as this class's views.
   */
  @NonNull
  public final StopOverLineBinding stopOverLine;

  private GoingFlightSegmentBinding(@NonNull RelativeLayout rootLayout,
      @NonNull TextView goingFlightItemArivingTimeTextView,
      @NonNull TextView goingFlightItemArrivingDateDiffTextView,
      @NonNull TextView goingFlightItemDestinationCodeTextView,
      @NonNull TextView goingFlightItemFlightCarrierTextView,
      @NonNull TextView goingFlightItemFlyingTimeTextView,
      @NonNull TextView goingFlightItemLeavingDateDiffTextView,
      @NonNull TextView goingFlightItemLeavingTimeTextView,
      @NonNull TextView goingFlightItemOriginCodeTextView, @NonNull StopOverLineBinding stopOverLine) {
    this.rootLayout = rootLayout;
    this.arrivingTime = goingFlightItemArivingTimeTextView;
    this.arrivingDateDiff = goingFlightItemArrivingDateDiffTextView;
    this.destinationCode = goingFlightItemDestinationCodeTextView;
    this.flightCarrier = goingFlightItemFlightCarrierTextView;
    this.flyingTime = goingFlightItemFlyingTimeTextView;
    this.leavingDateDiff = goingFlightItemLeavingDateDiffTextView;
    this.leavingTime = goingFlightItemLeavingTimeTextView;
    this.originCode = goingFlightItemOriginCodeTextView;
    this.stopOverLine = stopOverLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public RelativeLayout getRootLayout() {
    return rootLayout;
  }

  @NonNull
  public static GoingFlightSegmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left unattached for
    // the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GoingFlightSegmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching still lets it supply layout params, and addView below
    // attaches only when asked; attachToParent true with a null parent throws NullPointerException
    // at addView.
    View root = inflater.inflate(R.layout.going_flight_segment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GoingFlightSegmentBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Each failed lookup breaks out of this block with id still naming the missing view, skipping
    // the return and reaching the exception below; for example if the carrier view is absent, the
    // first three lookups succeed and the error names the flight carrier id.
    missingId: {
      id = R.id.going_flight_item_ariving_time_text_view;
      TextView arivingTime = ViewBindings.findChildViewById(rootView, id);
      if (arivingTime == null) {
        break missingId;
      }

      id = R.id.going_flight_item_arriving_date_diff_text_view;
      TextView arrivingDateDiff = ViewBindings.findChildViewById(rootView, id);
      if (arrivingDateDiff == null) {
        break missingId;
      }

      id = R.id.going_flight_item_destination_code_text_view;
      TextView destinationCode = ViewBindings.findChildViewById(rootView, id);
      if (destinationCode == null) {
        break missingId;
      }

      id = R.id.going_flight_item_flight_carrier_text_view;
      TextView flightCarrier = ViewBindings.findChildViewById(rootView, id);
      if (flightCarrier == null) {
        break missingId;
      }

      id = R.id.going_flight_item_flying_time_text_view;
      TextView flyingTime = ViewBindings.findChildViewById(rootView, id);
      if (flyingTime == null) {
        break missingId;
      }

      id = R.id.going_flight_item_leaving_date_diff_text_view;
      TextView leavingDateDiff = ViewBindings.findChildViewById(rootView, id);
      if (leavingDateDiff == null) {
        break missingId;
      }

      id = R.id.going_flight_item_leaving_time_text_view;
      TextView leavingTime = ViewBindings.findChildViewById(rootView, id);
      if (leavingTime == null) {
        break missingId;
      }

      id = R.id.going_flight_item_origin_code_text_view;
      TextView originCode = ViewBindings.findChildViewById(rootView, id);
      if (originCode == null) {
        break missingId;
      }

      id = R.id.going_flight_item_stop_over_line;
      View stopOverLine = ViewBindings.findChildViewById(rootView, id);
      if (stopOverLine == null) {
        break missingId;
      }
      // Binding the nested view here means a view missing inside the stop-over line throws from
      // StopOverLineBinding.bind rather than being reported by this method.
      StopOverLineBinding binding_stopOverLine = StopOverLineBinding.bind(stopOverLine);

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new GoingFlightSegmentBinding((RelativeLayout) rootView, arivingTime, arrivingDateDiff,
          destinationCode, flightCarrier, flyingTime, leavingDateDiff, leavingTime, originCode,
          binding_stopOverLine);
    }
    // getResourceName gives the full package:type/entry form of the id, which makes the message
    // readable without looking the number up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
