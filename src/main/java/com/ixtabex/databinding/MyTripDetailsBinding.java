/*
 * Collects the views of a trip details screen: a booking reference text, a from text, a check-in
 * ContinueComponent, a top container, a ViewPager2 with its TabLayout, and a content frame.
 * Inflating a new tree and binding an existing one both go through bind, which casts the root,
 * then resolves the seven children in order and throws for the first one absent. The root is
 * exposed twice, through getRoot() and as baseBookFragmentContent, so both reach the same
 * RelativeLayout.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.mobile.R;
import com.google.android.material.tabs.TabLayout;

public final class MyTripDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout baseBookFragmentContent;

  @NonNull
  public final TextView myTripDetailsBookingReference;

  /**
   * A project view class found by id like the rest; findChildViewById's generic result is cast on
   * assignment, so a view of another type with this id throws ClassCastException.
   */
  @NonNull
  public final ContinueComponent myTripDetailsCheckinButton;

  @NonNull
  public final TextView myTripDetailsFromText;

  @NonNull
  public final LinearLayout myTripDetailsTopLayout;

  @NonNull
  public final ViewPager2 myTripsDetailsPager;

  @NonNull
  public final TabLayout myTripsDetailsTabs;

  @NonNull
  public final FrameLayout mytripDetailsContentLayout;

  private MyTripDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseBookFragmentContent,
      @NonNull TextView myTripDetailsBookingReference,
      @NonNull ContinueComponent myTripDetailsCheckinButton, @NonNull TextView myTripDetailsFromText,
      @NonNull LinearLayout myTripDetailsTopLayout, @NonNull ViewPager2 myTripsDetailsPager,
      @NonNull TabLayout myTripsDetailsTabs, @NonNull FrameLayout mytripDetailsContentLayout) {
    this.rootView = rootView;
    this.baseBookFragmentContent = baseBookFragmentContent;
    this.myTripDetailsBookingReference = myTripDetailsBookingReference;
    this.myTripDetailsCheckinButton = myTripDetailsCheckinButton;
    this.myTripDetailsFromText = myTripDetailsFromText;
    this.myTripDetailsTopLayout = myTripDetailsTopLayout;
    this.myTripsDetailsPager = myTripsDetailsPager;
    this.myTripsDetailsTabs = myTripsDetailsTabs;
    this.mytripDetailsContentLayout = mytripDetailsContentLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyTripDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, leaving placement to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyTripDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here; attachToParent with a null parent
    // would fail at addView.
    View root = inflater.inflate(R.layout.my_trip_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyTripDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Taken from the root before any lookup, so a root of the wrong type fails with
      // ClassCastException before any missing child is reported.
      RelativeLayout baseBookFragmentContent = (RelativeLayout) rootView;

      id = R.id.my_trip_details_booking_reference;
      TextView myTripDetailsBookingReference = ViewBindings.findChildViewById(rootView, id);
      if (myTripDetailsBookingReference == null) {
        break missingId;
      }

      id = R.id.my_trip_details_checkin_button;
      ContinueComponent myTripDetailsCheckinButton = ViewBindings.findChildViewById(rootView, id);
      if (myTripDetailsCheckinButton == null) {
        break missingId;
      }

      id = R.id.my_trip_details_from_text;
      TextView myTripDetailsFromText = ViewBindings.findChildViewById(rootView, id);
      if (myTripDetailsFromText == null) {
        break missingId;
      }

      id = R.id.my_trip_details_top_layout;
      LinearLayout myTripDetailsTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (myTripDetailsTopLayout == null) {
        break missingId;
      }

      id = R.id.my_trips_details_pager;
      // The pager and tabs are only referenced; linking tabs to pages is not done in this class.
      ViewPager2 myTripsDetailsPager = ViewBindings.findChildViewById(rootView, id);
      if (myTripsDetailsPager == null) {
        break missingId;
      }

      id = R.id.my_trips_details_tabs;
      TabLayout myTripsDetailsTabs = ViewBindings.findChildViewById(rootView, id);
      if (myTripsDetailsTabs == null) {
        break missingId;
      }

      id = R.id.mytrip_details_content_layout;
      FrameLayout mytripDetailsContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mytripDetailsContentLayout == null) {
        break missingId;
      }

      return new MyTripDetailsBinding((RelativeLayout) rootView, baseBookFragmentContent,
          myTripDetailsBookingReference, myTripDetailsCheckinButton, myTripDetailsFromText,
          myTripDetailsTopLayout, myTripsDetailsPager, myTripsDetailsTabs,
          mytripDetailsContentLayout);
    }
    // id holds the id of the lookup that returned null, which the message reports by resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
