/*
 * Holds typed references to the views of segment_layout: a root ConstraintLayout with airline
 * name, time, code and stops text views and two timeline views. inflate creates the layout and
 * passes its root to bind. bind looks up each child by id in a fixed order and builds the binding
 * only when all are found; the first missing id ends it with a NullPointerException naming that
 * resource.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * View binding for the layout segment_layout.
 */
public final class SegmentLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView airlineNameFirst;

  @NonNull
  public final TextView airlineNameSecond;

  @NonNull
  public final ConstraintLayout flightInfo;

  @NonNull
  public final TextView arrivingTimeText;

  @NonNull
  public final TextView destinationCodeText;

  @NonNull
  public final TextView flyingTimeText;

  @NonNull
  public final TextView leavingTimeText;

  @NonNull
  public final TextView originCodeText;

  /**
   * Same object as rootView, exposed as the layout's own id-named view.
   */
  @NonNull
  public final ConstraintLayout segment;

  @NonNull
  public final TextView stopsLink;

  @NonNull
  public final View timelinePart1;

  @NonNull
  public final LinearLayout timelinePart2;

  /**
   * Parameters named after the going_flight_item ids are stored in fields with shorter names,
   * matched by position in the call from bind.
   */
  private SegmentLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView airlineNameFirst, @NonNull TextView airlineNameSecond,
      @NonNull ConstraintLayout flightInfo,
      @NonNull TextView goingFlightItemArrivingTimeTextView,
      @NonNull TextView goingFlightItemDestinationCodeTextView,
      @NonNull TextView goingFlightItemFlyingTimeTextView,
      @NonNull TextView goingFlightItemLeavingTimeTextView,
      @NonNull TextView goingFlightItemOriginCodeTextView, @NonNull ConstraintLayout segment,
      @NonNull TextView stopsLink, @NonNull View timelinePart1,
      @NonNull LinearLayout timelinePart2) {
    this.rootView = rootView;
    this.airlineNameFirst = airlineNameFirst;
    this.airlineNameSecond = airlineNameSecond;
    this.flightInfo = flightInfo;
    this.arrivingTimeText = goingFlightItemArrivingTimeTextView;
    this.destinationCodeText = goingFlightItemDestinationCodeTextView;
    this.flyingTimeText = goingFlightItemFlyingTimeTextView;
    this.leavingTimeText = goingFlightItemLeavingTimeTextView;
    this.originCodeText = goingFlightItemOriginCodeTextView;
    this.segment = segment;
    this.stopsLink = stopsLink;
    this.timelinePart1 = timelinePart1;
    this.timelinePart2 = timelinePart2;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Returns the same object as getRoot, typed as ConstraintLayout.
   */
  @NonNull
  public ConstraintLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static SegmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SegmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent still supplies layout params when
    // non-null. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.segment_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SegmentLayoutBinding bind(@NonNull View rootView) {
    // each lookup records its id so a missing view can be reported by resource name
    int id;
    // Any failed lookup breaks out of this block with id still holding the id that was not found.
    missingId: {
      id = R.id.airline_name_first;
      TextView airlineNameFirst = ViewBindings.findChildViewById(rootView, id);
      if (airlineNameFirst == null) {
        break missingId;
      }

      id = R.id.airline_name_second;
      TextView airlineNameSecond = ViewBindings.findChildViewById(rootView, id);
      if (airlineNameSecond == null) {
        break missingId;
      }

      id = R.id.flight_info;
      ConstraintLayout flightInfo = ViewBindings.findChildViewById(rootView, id);
      if (flightInfo == null) {
        break missingId;
      }

      id = R.id.going_flight_item_arriving_time_text_view;
      TextView goingFlightItemArrivingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (goingFlightItemArrivingTimeTextView == null) {
        break missingId;
      }

      id = R.id.going_flight_item_destination_code_text_view;
      TextView goingFlightItemDestinationCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (goingFlightItemDestinationCodeTextView == null) {
        break missingId;
      }

      id = R.id.going_flight_item_flying_time_text_view;
      TextView goingFlightItemFlyingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (goingFlightItemFlyingTimeTextView == null) {
        break missingId;
      }

      id = R.id.going_flight_item_leaving_time_text_view;
      TextView goingFlightItemLeavingTimeTextView = ViewBindings.findChildViewById(rootView, id);
      if (goingFlightItemLeavingTimeTextView == null) {
        break missingId;
      }

      id = R.id.going_flight_item_origin_code_text_view;
      TextView goingFlightItemOriginCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (goingFlightItemOriginCodeTextView == null) {
        break missingId;
      }

      // Taken from the root itself, not looked up. The root must be a ConstraintLayout or this
      // cast throws ClassCastException.
      ConstraintLayout segment = (ConstraintLayout) rootView;

      id = R.id.stops_link;
      TextView stopsLink = ViewBindings.findChildViewById(rootView, id);
      if (stopsLink == null) {
        break missingId;
      }

      id = R.id.timeline_part_1;
      View timelinePart1 = ViewBindings.findChildViewById(rootView, id);
      if (timelinePart1 == null) {
        break missingId;
      }

      id = R.id.timeline_part_2;
      LinearLayout timelinePart2 = ViewBindings.findChildViewById(rootView, id);
      if (timelinePart2 == null) {
        break missingId;
      }

      return new SegmentLayoutBinding((ConstraintLayout) rootView, airlineNameFirst,
          airlineNameSecond, flightInfo, goingFlightItemArrivingTimeTextView,
          goingFlightItemDestinationCodeTextView, goingFlightItemFlyingTimeTextView,
          goingFlightItemLeavingTimeTextView, goingFlightItemOriginCodeTextView, segment, stopsLink,
          timelinePart1, timelinePart2);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
