/*
 * Wraps the my-trips notice layout, which exposes no child views, so the binding holds only its
 * LinearLayout root. inflate creates the layout and passes it to bind, which only checks for null
 * and casts.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class MyTripsCannotSeeLayoutBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final LinearLayout rootView;

  private MyTripsCannotSeeLayoutBinding(@androidx.annotation.NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @androidx.annotation.NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static MyTripsCannotSeeLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, so a parent only provides layout params. When attachToParent is true the
   * root is added afterwards, which needs a non-null parent.
   */
  @androidx.annotation.NonNull
  public static MyTripsCannotSeeLayoutBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_trips_cannot_see_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static MyTripsCannotSeeLayoutBinding bind(@androidx.annotation.NonNull View rootView) {
    // With no children to look up, this explicit check is the only check made on the argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new MyTripsCannotSeeLayoutBinding((LinearLayout) rootView);
  }
}
