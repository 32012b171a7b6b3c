/*
 * Turns the home flight card wrapper layout into typed references to eight children: two divider
 * views, a background image, a destination TextView, a CardView, a live-updates button, a
 * LinearLayout for flights and a HeaderFlightCard header. inflate hands the new view to bind,
 * which finds each id under the root in turn and throws NullPointerException naming the first one
 * absent. Only a complete set reaches the private constructor, which stores the views beside the
 * root LinearLayout.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.HeaderFlightCard;
import com.ixtabex.mobile.R;

public final class StandardHomeFlightCardWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView firstBg;

  @NonNull
  public final TextView firstDestinationAirportTextView;

  @NonNull
  public final CardView flightCardView;

  @NonNull
  public final AppCompatButton standardFlightCardButtonLiveUpdates;

  @NonNull
  public final View standardFlightCardDividerLiveUpdates;

  @NonNull
  public final LinearLayout standardFlightCardWrapperFlightsGroup;

  @NonNull
  public final HeaderFlightCard standardFlightCardWrapperHeader;

  /**
   * bind passes the views in this order. The two View parameters share a type, and so do the two
   * LinearLayouts, so swapping either pair here would compile unnoticed.
   */
  private StandardHomeFlightCardWrapperBinding(@NonNull LinearLayout rootView, @NonNull View divider,
      @NonNull ImageView firstBg, @NonNull TextView firstDestinationAirportTextView,
      @NonNull CardView flightCardView, @NonNull AppCompatButton standardFlightCardButtonLiveUpdates,
      @NonNull View standardFlightCardDividerLiveUpdates,
      @NonNull LinearLayout standardFlightCardWrapperFlightsGroup,
      @NonNull HeaderFlightCard standardFlightCardWrapperHeader) {
    this.rootView = rootView;
    this.divider = divider;
    this.firstBg = firstBg;
    this.firstDestinationAirportTextView = firstDestinationAirportTextView;
    this.flightCardView = flightCardView;
    this.standardFlightCardButtonLiveUpdates = standardFlightCardButtonLiveUpdates;
    this.standardFlightCardDividerLiveUpdates = standardFlightCardDividerLiveUpdates;
    this.standardFlightCardWrapperFlightsGroup = standardFlightCardWrapperFlightsGroup;
    this.standardFlightCardWrapperHeader = standardFlightCardWrapperHeader;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @NonNull
  @Override
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardHomeFlightCardWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's XML layout parameters are not generated.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardHomeFlightCardWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root, not parent, for bind to wrap.
    // When attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.standard_home_flight_card_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardHomeFlightCardWrapperBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    // On a failed lookup, the break skips the return and reaches the throw with id still naming
    // that lookup. If flightCardView is absent, for instance, the message names flight_card_view
    // and the last four ids are never searched.
    missingId: {
      id = R.id.divider;
      // Typed as plain View, so any view carrying this id satisfies the lookup. Typed lookups,
      // such as the CardView below, throw ClassCastException on a view of another type.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.first_bg;
      ImageView firstBg = ViewBindings.findChildViewById(rootView, id);
      if (firstBg == null) {
        break missingId;
      }

      id = R.id.first_destination_airport_text_view;
      TextView firstDestinationAirportTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstDestinationAirportTextView == null) {
        break missingId;
      }

      id = R.id.flight_card_view;
      CardView flightCardView = ViewBindings.findChildViewById(rootView, id);
      if (flightCardView == null) {
        break missingId;
      }

      id = R.id.standard_flight_card_button_live_updates;
      AppCompatButton standardFlightCardButtonLiveUpdates = ViewBindings.findChildViewById(rootView, id);
      if (standardFlightCardButtonLiveUpdates == null) {
        break missingId;
      }

      id = R.id.standard_flight_card_divider_live_updates;
      View standardFlightCardDividerLiveUpdates = ViewBindings.findChildViewById(rootView, id);
      if (standardFlightCardDividerLiveUpdates == null) {
        break missingId;
      }

      id = R.id.standard_flight_card_wrapper_flights_group;
      LinearLayout standardFlightCardWrapperFlightsGroup = ViewBindings.findChildViewById(rootView, id);
      if (standardFlightCardWrapperFlightsGroup == null) {
        break missingId;
      }

      id = R.id.standard_flight_card_wrapper_header;
      // The header must be a HeaderFlightCard or one of its subclasses, or the assignment throws
      // ClassCastException.
      HeaderFlightCard standardFlightCardWrapperHeader = ViewBindings.findChildViewById(rootView, id);
      if (standardFlightCardWrapperHeader == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new StandardHomeFlightCardWrapperBinding((LinearLayout) rootView, divider, firstBg,
          firstDestinationAirportTextView, flightCardView, standardFlightCardButtonLiveUpdates,
          standardFlightCardDividerLiveUpdates, standardFlightCardWrapperFlightsGroup,
          standardFlightCardWrapperHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
