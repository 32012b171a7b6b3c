/*
 * Binds the travel_ancillaries_message_layout, a LinearLayout holding two text views for an
 * ancillaries review message and its details. inflate and inflateWithParent inflate the layout and
 * delegate to bind. bind finds both text views by id and throws a NullPointerException naming the
 * first one missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class TravelAncillariesMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView reviewAncillaries;

  @NonNull
  public final TextView reviewAncillariesDetails;

  private TravelAncillariesMessageBinding(@NonNull LinearLayout rootView,
      @NonNull TextView reviewAncillaries, @NonNull TextView reviewAncillariesDetails) {
    this.rootView = rootView;
    this.reviewAncillaries = reviewAncillaries;
    this.reviewAncillariesDetails = reviewAncillariesDetails;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    // Typed accessor for the root; getRoot below returns the same object as a View.
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelAncillariesMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflateWithParent(inflater, null, false);
  }

  @NonNull
  public static TravelAncillariesMessageBinding inflateWithParent(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's root. addView below attaches
    // it on request, and parent must then be non-null.
    View root = inflater.inflate(R.layout.travel_ancillaries_message_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelAncillariesMessageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so if both text views are missing, only review_ancillaries is named in the
      // exception.
      id = R.id.review_ancillaries;
      TextView reviewAncillaries = ViewBindings.findChildViewById(rootView, id);
      if (reviewAncillaries == null) {
        break missingId;
      }

      id = R.id.review_ancillaries_details;
      TextView reviewAncillariesDetails = ViewBindings.findChildViewById(rootView, id);
      if (reviewAncillariesDetails == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws a ClassCastException.
      return new TravelAncillariesMessageBinding((LinearLayout) rootView, reviewAncillaries,
          reviewAncillariesDetails);
    }
    // id holds the id of the lookup that failed, since each break happens right after its
    // assignment.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
