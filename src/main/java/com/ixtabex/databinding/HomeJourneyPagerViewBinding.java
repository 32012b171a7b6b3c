/*
 * Wraps the journey pager layout, exposing its WrappingViewPager through a typed field under a
 * RelativeLayout root. inflate creates the layout and passes it to bind. bind throws with the
 * pager's id if the pager is absent, so a returned instance always has it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.WrappingViewPager;
import com.ixtabex.mobile.R;

public final class HomeJourneyPagerViewBinding implements ViewBinding {
  @androidx.annotation.NonNull
  private final RelativeLayout rootView;

  @androidx.annotation.NonNull
  public final WrappingViewPager flightPager;

  private HomeJourneyPagerViewBinding(@androidx.annotation.NonNull RelativeLayout rootView,
      @androidx.annotation.NonNull WrappingViewPager flightPager) {
    this.rootView = rootView;
    this.flightPager = flightPager;
  }

  @androidx.annotation.NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @androidx.annotation.NonNull
  public View getRoot() {
    return rootView;
  }

  @androidx.annotation.NonNull
  public static HomeJourneyPagerViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached, so a parent only lends layout params. When attachToParent is true the
   * root is added afterwards, and then a non-null parent is needed.
   */
  @androidx.annotation.NonNull
  public static HomeJourneyPagerViewBinding inflate(
      @androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_journey_pager_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public static HomeJourneyPagerViewBinding bind(@androidx.annotation.NonNull View rootView) {
    // Looks up the required child; if it is missing, it is reported by its id.
    int id;
    // With a single child, the block either returns the binding or breaks with id left as
    // R.id.flight_pager.
    missingId: {
      id = R.id.flight_pager;
      WrappingViewPager flightPager = ViewBindings.findChildViewById(rootView, id);
      if (flightPager == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, otherwise a ClassCastException is thrown.
      return new HomeJourneyPagerViewBinding((RelativeLayout) rootView, flightPager);
    }
    // Reached only when the pager lookup failed, so the message names the pager's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
