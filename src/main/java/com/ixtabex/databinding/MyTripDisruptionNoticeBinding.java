/*
 * Wraps the trip disruption notice layout, which has no views addressed by id, so the binding
 * holds only its LinearLayout root and returns it both as a View and with its concrete type.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;

public final class MyTripDisruptionNoticeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private MyTripDisruptionNoticeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public LinearLayout getRootLayout() {
    return rootView;
  }

  @NonNull
  public static MyTripDisruptionNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTripDisruptionNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; parent only supplies layout parameters, and attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.my_trip_disruption_notice, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTripDisruptionNoticeBinding bind(@NonNull View rootView) {
    // The explicit check keeps a null root from getting past the annotation and fails with a
    // message naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast requires a LinearLayout root; any other view type throws a ClassCastException here.
    return new MyTripDisruptionNoticeBinding((LinearLayout) rootView);
  }
}
