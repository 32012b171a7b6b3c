/*
 * Binds the stop-over flight card layout, keeping a RelativeLayout root and twelve child views,
 * ten TextViews and two LinearLayouts, as public final fields for callers to fill. The inflate
 * overloads create the tree and pass its root to bind. bind looks up every child by ID in field
 * order and either builds the binding or throws a NullPointerException naming the first ID it
 * could not find. Instances come only from bind, since the constructor is private.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class StopOverFlightCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView flightCardDestinationSubtitle;

  @NonNull
  public final TextView flightCardDestinationSupertitle;

  @NonNull
  public final TextView flightCardDestinationTitle;

  @NonNull
  public final TextView flightCardDurationTime;

  @NonNull
  public final TextView flightCardFareTypeName;

  @NonNull
  public final TextView flightCardFlightNumber;

  @NonNull
  public final TextView flightCardOriginSubtitle;

  @NonNull
  public final TextView flightCardOriginSupertitle;

  @NonNull
  public final TextView flightCardOriginTitle;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView homeFlightStatusTextView;

  @NonNull
  public final LinearLayout stopOverFlightCardLine;

  /**
   * Stores the references as given, without checks, because bind has already rejected nulls. The
   * parameter order must match the call in bind: all but two are TextViews, so a swapped pair
   * would still compile and fill the wrong fields.
   */
  private StopOverFlightCardBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView flightCardDestinationSubtitle,
      @NonNull TextView flightCardDestinationSupertitle,
      @NonNull TextView flightCardDestinationTitle, @NonNull TextView flightCardDurationTime,
      @NonNull TextView flightCardFareTypeName, @NonNull TextView flightCardFlightNumber,
      @NonNull TextView flightCardOriginSubtitle, @NonNull TextView flightCardOriginSupertitle,
      @NonNull TextView flightCardOriginTitle, @NonNull LinearLayout headerLayout,
      @NonNull TextView homeFlightStatusTextView, @NonNull LinearLayout stopOverFlightCardLine) {
    this.rootView = rootView;
    this.flightCardDestinationSubtitle = flightCardDestinationSubtitle;
    this.flightCardDestinationSupertitle = flightCardDestinationSupertitle;
    this.flightCardDestinationTitle = flightCardDestinationTitle;
    this.flightCardDurationTime = flightCardDurationTime;
    this.flightCardFareTypeName = flightCardFareTypeName;
    this.flightCardFlightNumber = flightCardFlightNumber;
    this.flightCardOriginSubtitle = flightCardOriginSubtitle;
    this.flightCardOriginSupertitle = flightCardOriginSupertitle;
    this.flightCardOriginTitle = flightCardOriginTitle;
    this.headerLayout = headerLayout;
    this.homeFlightStatusTextView = homeFlightStatusTextView;
    this.stopOverFlightCardLine = stopOverFlightCardLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StopOverFlightCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params; the
    // container the caller adds getRoot() to handles that.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StopOverFlightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the card's root rather than parent, which bind needs.
    // parent is still used for layout params, and attachToParent true requires it to be non-null.
    View root = inflater.inflate(R.layout.stop_over_flight_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StopOverFlightCardBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // Each lookup writes id first, so when a break leaves this block, id names exactly the view
    // that was missing. Views after it are never searched.
    missingId: {
      id = R.id.flight_card_destination_subtitle;
      // findChildViewById gives null if no descendant carries the ID. Its generic result is cast
      // on assignment, so a view found under the ID but of another class fails with
      // ClassCastException rather than the missing-view error.
      TextView flightCardDestinationSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (flightCardDestinationSubtitle == null) {
        break missingId;
      }

      id = R.id.flight_card_destination_supertitle;
      TextView flightCardDestinationSupertitle = ViewBindings.findChildViewById(rootView, id);
      if (flightCardDestinationSupertitle == null) {
        break missingId;
      }

      id = R.id.flight_card_destination_title;
      TextView flightCardDestinationTitle = ViewBindings.findChildViewById(rootView, id);
      if (flightCardDestinationTitle == null) {
        break missingId;
      }

      id = R.id.flight_card_duration_time;
      TextView flightCardDurationTime = ViewBindings.findChildViewById(rootView, id);
      if (flightCardDurationTime == null) {
        break missingId;
      }

      id = R.id.flight_card_fare_type_name;
      TextView flightCardFareTypeName = ViewBindings.findChildViewById(rootView, id);
      if (flightCardFareTypeName == null) {
        break missingId;
      }

      id = R.id.flight_card_flight_number;
      TextView flightCardFlightNumber = ViewBindings.findChildViewById(rootView, id);
      if (flightCardFlightNumber == null) {
        break missingId;
      }

      id = R.id.flight_card_origin_subtitle;
      TextView flightCardOriginSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (flightCardOriginSubtitle == null) {
        break missingId;
      }

      id = R.id.flight_card_origin_supertitle;
      TextView flightCardOriginSupertitle = ViewBindings.findChildViewById(rootView, id);
      if (flightCardOriginSupertitle == null) {
        break missingId;
      }

      id = R.id.flight_card_origin_title;
      TextView flightCardOriginTitle = ViewBindings.findChildViewById(rootView, id);
      if (flightCardOriginTitle == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Unlike the lookups before it, this ID must belong to a LinearLayout for the cast on
      // assignment to succeed.
      LinearLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.home_flight_status_text_view;
      TextView homeFlightStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (homeFlightStatusTextView == null) {
        break missingId;
      }

      id = R.id.stop_over_flight_card_line;
      LinearLayout stopOverFlightCardLine = ViewBindings.findChildViewById(rootView, id);
      if (stopOverFlightCardLine == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed. The cast requires the inflated root to be a
      // RelativeLayout.
      return new StopOverFlightCardBinding((RelativeLayout) rootView, flightCardDestinationSubtitle,
          flightCardDestinationSupertitle, flightCardDestinationTitle, flightCardDurationTime,
          flightCardFareTypeName, flightCardFlightNumber, flightCardOriginSubtitle,
          flightCardOriginSupertitle, flightCardOriginTitle, headerLayout, homeFlightStatusTextView,
          stopOverFlightCardLine);
    }
    // For example, if only flight_card_fare_type_name is absent, the first four lookups pass and
    // id is left at R.id.flight_card_fare_type_name. getResourceName then returns its
    // package:id/flight_card_fare_type_name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
