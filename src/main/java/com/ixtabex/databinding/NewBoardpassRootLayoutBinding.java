/*
 * Holds typed references to the eight views of the boarding-pass screen layout, whose root is a
 * FrameLayout. These are a content group, an empty-state group with an image and a
 * retrieve-booking button and text, a progress bar, and a TabLayout paired with a ViewPager2.
 * Either inflate overload inflates the layout, attaches it only on request and hands the root to
 * bind. bind resolves every id and fails on the first one that is absent, so a successful binding
 * always has all eight fields set.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtabex.mobile.R;
import com.google.android.material.tabs.TabLayout;

public final class NewBoardpassRootLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout boardpassContentGroup;

  @NonNull
  public final RelativeLayout boardpassEmptyGroup;

  @NonNull
  public final ImageView boardpassImage;

  @NonNull
  public final ProgressBar boardpassProgressBar;

  @NonNull
  public final Button boardpassRetrieveBookingButton;

  @NonNull
  public final TextView boardpassRetrieveBookingTextView;

  @NonNull
  public final TabLayout infoFlightStatusIndicator;

  @NonNull
  public final ViewPager2 infoFlightStatusViewpager;

  private NewBoardpassRootLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout boardpassContentGroup, @NonNull RelativeLayout boardpassEmptyGroup,
      @NonNull ImageView boardpassImage, @NonNull ProgressBar boardpassProgressBar,
      @NonNull Button boardpassRetrieveBookingButton,
      @NonNull TextView boardpassRetrieveBookingTextView,
      @NonNull TabLayout infoFlightStatusIndicator, @NonNull ViewPager2 infoFlightStatusViewpager) {
    this.rootView = rootView;
    this.boardpassContentGroup = boardpassContentGroup;
    this.boardpassEmptyGroup = boardpassEmptyGroup;
    this.boardpassImage = boardpassImage;
    this.boardpassProgressBar = boardpassProgressBar;
    this.boardpassRetrieveBookingButton = boardpassRetrieveBookingButton;
    this.boardpassRetrieveBookingTextView = boardpassRetrieveBookingTextView;
    this.infoFlightStatusIndicator = infoFlightStatusIndicator;
    this.infoFlightStatusViewpager = infoFlightStatusViewpager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewBoardpassRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no parent layout params and stays detached until
    // the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewBoardpassRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps root pointing at the layout's own FrameLayout; when
    // attaching, it is added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.new_boardpass_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewBoardpassRootLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The lookups run in field order, and the first null breaks out with id left at that view's
    // id. If several views are missing, only the first in this order is reported.
    missingId: {
      id = R.id.boardpass_content_group;
      LinearLayout boardpassContentGroup = ViewBindings.findChildViewById(rootView, id);
      if (boardpassContentGroup == null) {
        break missingId;
      }

      id = R.id.boardpass_empty_group;
      RelativeLayout boardpassEmptyGroup = ViewBindings.findChildViewById(rootView, id);
      if (boardpassEmptyGroup == null) {
        break missingId;
      }

      id = R.id.boardpass_image;
      ImageView boardpassImage = ViewBindings.findChildViewById(rootView, id);
      if (boardpassImage == null) {
        break missingId;
      }

      id = R.id.boardpass_progress_bar;
      ProgressBar boardpassProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (boardpassProgressBar == null) {
        break missingId;
      }

      id = R.id.boardpass_retrieve_booking_button;
      Button boardpassRetrieveBookingButton = ViewBindings.findChildViewById(rootView, id);
      if (boardpassRetrieveBookingButton == null) {
        break missingId;
      }

      id = R.id.boardpass_retrieve_booking_text_view;
      TextView boardpassRetrieveBookingTextView = ViewBindings.findChildViewById(rootView, id);
      if (boardpassRetrieveBookingTextView == null) {
        break missingId;
      }

      // findChildViewById is generic, so the returned view is cast to the declared type on
      // assignment. If the id belongs to a view of another class, this throws ClassCastException
      // rather than the missing-view error.
      id = R.id.info_flight_status_indicator;
      TabLayout infoFlightStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (infoFlightStatusIndicator == null) {
        break missingId;
      }

      id = R.id.info_flight_status_viewpager;
      ViewPager2 infoFlightStatusViewpager = ViewBindings.findChildViewById(rootView, id);
      if (infoFlightStatusViewpager == null) {
        break missingId;
      }

      // The root is cast to FrameLayout; a layout whose root is another type fails here.
      return new NewBoardpassRootLayoutBinding((FrameLayout) rootView, boardpassContentGroup,
          boardpassEmptyGroup, boardpassImage, boardpassProgressBar,
          boardpassRetrieveBookingButton, boardpassRetrieveBookingTextView,
          infoFlightStatusIndicator, infoFlightStatusViewpager);
    }
    // The id's resource name makes the thrown message say which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
