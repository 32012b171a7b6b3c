/*
 * Binds a FrameLayout that holds a ListView and a ScrollView with the my_trip_details_extra ids,
 * so a screen can reach both through typed fields. inflate passes the new root to bind. bind
 * requires both ids and throws a NullPointerException naming whichever is found missing first.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class MyTripDetailsExtraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView myTripDetailsExtraList;

  @NonNull
  public final ScrollView myTripDetailsExtraNoExtrasLayout;

  /**
   * Private, so instances come only from bind once both views are found.
   */
  private MyTripDetailsExtraBinding(@NonNull FrameLayout rootView,
      @NonNull ListView myTripDetailsExtraList,
      @NonNull ScrollView myTripDetailsExtraNoExtrasLayout) {
    this.rootView = rootView;
    this.myTripDetailsExtraList = myTripDetailsExtraList;
    this.myTripDetailsExtraNoExtrasLayout = myTripDetailsExtraNoExtrasLayout;
  }

  @NonNull
  @Override
  public FrameLayout getRoot() {
    // Returns the FrameLayout that bind received.
    return rootView;
  }

  @NonNull
  public static MyTripDetailsExtraBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTripDetailsExtraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the result is the FrameLayout root; a non-null parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.my_trip_details_extra, parent, false);
    // A true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The final cast requires rootView to be a FrameLayout.
   */
  @NonNull
  public static MyTripDetailsExtraBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If the list id is found but the no-extras id is not, id holds
    // R.id.my_trip_details_extra_no_extras_layout when the block is left, and that name appears in
    // the exception.
    missingId: {
      id = R.id.my_trip_details_extra_list;
      ListView myTripDetailsExtraList = ViewBindings.findChildViewById(rootView, id);
      if (myTripDetailsExtraList == null) {
        break missingId;
      }

      id = R.id.my_trip_details_extra_no_extras_layout;
      ScrollView myTripDetailsExtraNoExtrasLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTripDetailsExtraNoExtrasLayout == null) {
        break missingId;
      }

      // Both views are present, so the binding is built.
      return new MyTripDetailsExtraBinding((FrameLayout) rootView, myTripDetailsExtraList,
          myTripDetailsExtraNoExtrasLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
