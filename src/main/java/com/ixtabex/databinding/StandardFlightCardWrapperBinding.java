/*
 * Binds standard_flight_card_wrapper: the LinearLayout root plus a FrameLayout footer, a
 * LinearLayout flights group and a HeaderFlightCard header. inflate creates the hierarchy
 * detached, optionally adds it to a parent, and passes the result to bind. bind finds each child
 * by id under the root and casts the root to LinearLayout.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.HeaderFlightCard;
import com.ixtabex.mobile.R;

public final class StandardFlightCardWrapperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout footerContainer;

  /**
   * Shares its type with the root, but it is a separate child found by id, not the root itself.
   */
  @NonNull
  public final LinearLayout standardFlightCardWrapperFlightsGroup;

  @NonNull
  public final HeaderFlightCard standardFlightCardWrapperHeader;

  private StandardFlightCardWrapperBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout footerContainer,
      @NonNull LinearLayout standardFlightCardWrapperFlightsGroup,
      @NonNull HeaderFlightCard standardFlightCardWrapperHeader) {
    this.rootView = rootView;
    this.footerContainer = footerContainer;
    this.standardFlightCardWrapperFlightsGroup = standardFlightCardWrapperFlightsGroup;
    this.standardFlightCardWrapperHeader = standardFlightCardWrapperHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StandardFlightCardWrapperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StandardFlightCardWrapperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.standard_flight_card_wrapper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StandardFlightCardWrapperBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run footer, flights group, then header. The first null lookup breaks out with id
    // still naming that view, and the code after the block throws. If only the header is missing,
    // the two earlier lookups succeed and the message names standard_flight_card_wrapper_header.
    missingId: {
      id = R.id.footer_container;
      FrameLayout footerContainer = ViewBindings.findChildViewById(rootView, id);
      if (footerContainer == null) {
        break missingId;
      }

      id = R.id.standard_flight_card_wrapper_flights_group;
      LinearLayout standardFlightCardWrapperFlightsGroup = ViewBindings.findChildViewById(rootView, id);
      if (standardFlightCardWrapperFlightsGroup == null) {
        break missingId;
      }

      id = R.id.standard_flight_card_wrapper_header;
      HeaderFlightCard standardFlightCardWrapperHeader = ViewBindings.findChildViewById(rootView, id);
      if (standardFlightCardWrapperHeader == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views; the root cast fails with
      // ClassCastException if the layout root is not a LinearLayout.
      return new StandardFlightCardWrapperBinding((LinearLayout) rootView, footerContainer,
          standardFlightCardWrapperFlightsGroup, standardFlightCardWrapperHeader);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
