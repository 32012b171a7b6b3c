/*
 * Wraps the inflated review_flight_card tree, whose root is a FrameLayout, in an object with three
 * final TextView fields. The inflate overloads inflate the layout and pass its root to bind, which
 * finds the TextViews by id one after another. bind throws on the first one that is absent, so an
 * instance exists only when all three were found.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class ReviewFlightCardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView reviewFlightCardDate;

  @NonNull
  public final TextView reviewFlightCardDirection;

  @NonNull
  public final TextView reviewFlightCardFlightNumbers;

  private ReviewFlightCardBinding(@NonNull FrameLayout rootView,
      @NonNull TextView reviewFlightCardDate, @NonNull TextView reviewFlightCardDirection,
      @NonNull TextView reviewFlightCardFlightNumbers) {
    this.rootView = rootView;
    this.reviewFlightCardDate = reviewFlightCardDate;
    this.reviewFlightCardDirection = reviewFlightCardDirection;
    this.reviewFlightCardFlightNumbers = reviewFlightCardFlightNumbers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReviewFlightCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root keeps no parent-derived layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReviewFlightCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout attributes become layout params. Attaching is
    // done by hand below so that root stays the card's own root for bind. A true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.review_flight_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReviewFlightCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      // If date and direction are found but review_flight_card_flight_numbers is not, the break
      // leaves id equal to that last id, and the error names it.
      id = R.id.review_flight_card_date;
      TextView reviewFlightCardDate = ViewBindings.findChildViewById(rootView, id);
      if (reviewFlightCardDate == null) {
        break missingId;
      }

      id = R.id.review_flight_card_direction;
      TextView reviewFlightCardDirection = ViewBindings.findChildViewById(rootView, id);
      if (reviewFlightCardDirection == null) {
        break missingId;
      }

      id = R.id.review_flight_card_flight_numbers;
      TextView reviewFlightCardFlightNumbers = ViewBindings.findChildViewById(rootView, id);
      if (reviewFlightCardFlightNumbers == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a FrameLayout. Any other root type throws
      // ClassCastException here.
      return new ReviewFlightCardBinding((FrameLayout) rootView, reviewFlightCardDate,
          reviewFlightCardDirection, reviewFlightCardFlightNumbers);
    }
    // The message carries the full resource name of the id that failed, such as one ending in
    // id/review_flight_card_direction.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
