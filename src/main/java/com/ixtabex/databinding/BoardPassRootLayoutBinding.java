/*
 * Binds the boarding pass root layout, keeping its LinearLayout root and seven child views,
 * including a TabLayout and a BoardingPassWrappingViewPager, as public final fields. The inflate
 * overloads build the tree and pass its root to bind. bind looks up every child by ID and either
 * returns the binding or throws a NullPointerException that names the first ID it could not find.
 * The constructor is private, so instances come only from bind once every view has been found.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.BoardingPassWrappingViewPager;
import com.ixtabex.mobile.R;
import com.google.android.material.tabs.TabLayout;

public final class BoardPassRootLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ScrollView boardpassContentGroup;

  @NonNull
  public final RelativeLayout boardpassEmptyGroup;

  @NonNull
  public final ImageView boardpassImage;

  @NonNull
  public final Button boardpassRetrieveBookingButton;

  @NonNull
  public final TextView boardpassRetrieveBookingTextView;

  @NonNull
  public final TabLayout infoFlightStatusIndicator;

  @NonNull
  public final BoardingPassWrappingViewPager infoFlightStatusViewpager;

  /**
   * Stores the references without checks; bind has already rejected every null before calling
   * this.
   */
  private BoardPassRootLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ScrollView boardpassContentGroup, @NonNull RelativeLayout boardpassEmptyGroup,
      @NonNull ImageView boardpassImage, @NonNull Button boardpassRetrieveBookingButton,
      @NonNull TextView boardpassRetrieveBookingTextView,
      @NonNull TabLayout infoFlightStatusIndicator,
      @NonNull BoardingPassWrappingViewPager infoFlightStatusViewpager) {
    this.rootView = rootView;
    this.boardpassContentGroup = boardpassContentGroup;
    this.boardpassEmptyGroup = boardpassEmptyGroup;
    this.boardpassImage = boardpassImage;
    this.boardpassRetrieveBookingButton = boardpassRetrieveBookingButton;
    this.boardpassRetrieveBookingTextView = boardpassRetrieveBookingTextView;
    this.infoFlightStatusIndicator = infoFlightStatusIndicator;
    this.infoFlightStatusViewpager = infoFlightStatusViewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BoardPassRootLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes produce no layout params until the caller
    // places getRoot() in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BoardPassRootLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the new root rather than parent, which is what bind
    // needs, while parent still supplies layout params. As a result, attachToParent true requires
    // a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.boardpass_root_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BoardPassRootLayoutBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out to the shared error below.
    int id;
    // Lookups run in field order, so when several views are missing only the first one's ID
    // reaches the message. The return at the end of the block runs only when all seven are found.
    missingId: {
      id = R.id.boardpass_content_group;
      // findChildViewById returns null when no descendant has the ID. Its generic result is cast
      // on assignment, so a view with this ID but a different class throws ClassCastException
      // instead of the missing-view error.
      ScrollView boardpassContentGroup = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.info_flight_status_indicator;
      TabLayout infoFlightStatusIndicator = ViewBindings.findChildViewById(rootView, id);
      if (infoFlightStatusIndicator == null) {
        break missingId;
      }

      id = R.id.info_flight_status_viewpager;
      BoardingPassWrappingViewPager infoFlightStatusViewpager = ViewBindings.findChildViewById(rootView, id);
      if (infoFlightStatusViewpager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root fails with
      // ClassCastException even after every lookup has succeeded.
      return new BoardPassRootLayoutBinding((LinearLayout) rootView, boardpassContentGroup,
          boardpassEmptyGroup, boardpassImage, boardpassRetrieveBookingButton,
          boardpassRetrieveBookingTextView, infoFlightStatusIndicator, infoFlightStatusViewpager);
    }
    // id is declared outside the block, so after a break it still holds the ID that failed. For
    // example, if boardpass_image is absent, the first two lookups pass, id stays
    // R.id.boardpass_image, and getResourceName gives its package:id/boardpass_image form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
