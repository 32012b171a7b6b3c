/*
 * Binds the travel-extras layout: a LinearLayout root holding a TabLayout and a HeightViewPager.
 * inflate ends in bind, which looks up both children and throws, naming the first missing id.
 * Field names are shorter than their ids, pagerIndicator and viewPager, so search by the full id
 * when tracing a view back here.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.HeightViewPager;
import com.ixtabex.mobile.R;
import com.google.android.material.tabs.TabLayout;

public final class MyTripsTravelExtrasLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * This class does not connect the tab strip to the pager.
   */
  @NonNull
  public final TabLayout pagerIndicator;

  @NonNull
  public final HeightViewPager viewPager;

  /**
   * Parameter names follow the resource ids while fields use shorter names; the two are matched by
   * position.
   */
  private MyTripsTravelExtrasLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout myTripsTravelExtrasPagerIndicator,
      @NonNull HeightViewPager myTripsTravelExtrasViewPager) {
    this.rootView = rootView;
    this.pagerIndicator = myTripsTravelExtrasPagerIndicator;
    this.viewPager = myTripsTravelExtrasViewPager;
  }

  @NonNull
  public LinearLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTripsTravelExtrasLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and binds the new root. Attaching needs a non-null parent.
   */
  @NonNull
  public static MyTripsTravelExtrasLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.my_trips_travel_extras_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTripsTravelExtrasLayoutBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view is reported by its resource name.
    int id;
    // If either lookup returns null, control breaks to the throw, with id pointing at the missing
    // view.
    missingId: {
      id = R.id.my_trips_travel_extras_pager_indicator;
      TabLayout myTripsTravelExtrasPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (myTripsTravelExtrasPagerIndicator == null) {
        break missingId;
      }

      id = R.id.my_trips_travel_extras_view_pager;
      HeightViewPager myTripsTravelExtrasViewPager = ViewBindings.findChildViewById(rootView, id);
      if (myTripsTravelExtrasViewPager == null) {
        break missingId;
      }

      return new MyTripsTravelExtrasLayoutBinding((LinearLayout) rootView,
          myTripsTravelExtrasPagerIndicator, myTripsTravelExtrasViewPager);
    }
    // Resolves the failing id to its resource name, for example ending in
    // id/my_trips_travel_extras_view_pager if the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
