/*
 * Wraps the my_trip_details_flight_refactored layout, a FrameLayout root holding one required
 * RecyclerView with id summary_list. inflate builds the layout detached, adds it to the parent
 * when attachToParent is true, and hands the root to bind. bind finds the list, casts the root to
 * FrameLayout and builds the binding. When summary_list is absent, bind throws a
 * NullPointerException whose message carries the resource name of that id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.mobile.R;

public final class MyTripDetailsFlightRefactoredBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final FrameLayout rootView;

  @androidx.annotation.NonNull
  public final RecyclerView summaryList;

  private MyTripDetailsFlightRefactoredBinding(@androidx.annotation.NonNull FrameLayout rootView,
      @androidx.annotation.NonNull RecyclerView summaryList) {
    this.rootView = rootView;
    this.summaryList = summaryList;
  }

  @androidx.annotation.NonNull
  public FrameLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MyTripDetailsFlightRefactoredBinding bind(@androidx.annotation.NonNull View rootView) {
    // A missing required view breaks out to the exception below.
    int id;
    // id is assigned before the lookup so that, after a break, the code below the block can turn
    // it into a resource name for the message.
    missingId: {
      id = R.id.summary_list;
      // findChildViewById searches below rootView for the id. A view of another type with that id
      // would fail this cast with a ClassCastException, not reach the null check.
      RecyclerView summaryList = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (summaryList == null) {
        break missingId;
      }

      return new MyTripDetailsFlightRefactoredBinding((FrameLayout) rootView, summaryList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static MyTripDetailsFlightRefactoredBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static MyTripDetailsFlightRefactoredBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
      @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_trip_details_flight_refactored, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on every inflate path, so a layout missing summary_list fails at inflation time
    // rather than when the list is first used.
    return bind(root);
  }
}
