/*
 * Wraps a FrameLayout whose only required child is the summary_list RecyclerView. inflate builds
 * the layout, optionally adds it to a parent, and passes its root to bind. bind finds the list by
 * id and returns a binding, or throws NullPointerException with the id's resource name when the
 * list is absent.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class MyTripDetailsPassengerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView summaryList;

  private MyTripDetailsPassengerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView summaryList) {
    this.rootView = rootView;
    this.summaryList = summaryList;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTripDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTripDetailsPassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that this call returns the FrameLayout itself rather than
    // parent, which the cast in bind relies on.
    View root = inflater.inflate(R.layout.my_trip_details_passenger_refactored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTripDetailsPassengerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.summary_list;
      RecyclerView summaryList = ViewBindings.findChildViewById(rootView, R.id.summary_list);
      if (summaryList == null) {
        break missingId;
      }

      // If rootView is not a FrameLayout, this cast throws ClassCastException instead of the
      // missing-view error.
      return new MyTripDetailsPassengerBinding((FrameLayout) rootView, summaryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
