/*
 * Holds the views of one check-in flight summary item: a FrameLayout root with a group, a header
 * card, an add button, an overlay and two status texts. inflate creates the view tree from the
 * item layout and passes it to bind. bind finds each child by id in a fixed order and throws on
 * the first one that is absent, so a constructed binding has all six views present.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.HeaderFlightCard;
import com.ixtabex.mobile.R;

public final class CheckInFlightSummaryItemHolderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView addButton;

  @NonNull
  public final LinearLayout holderGroup;

  @NonNull
  public final HeaderFlightCard holderHeader;

  @NonNull
  public final LinearLayout overlayLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subStatusText;

  /**
   * Parameters arrive in bind's lookup order and are stored under shorter field names. addButton,
   * overlayLayout, statusText and subStatusText come from the checkin_ ids, and holderGroup and
   * holderHeader from the check_in_ ids.
   */
  private CheckInFlightSummaryItemHolderBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout checkInFlightSummaryItemHolderGroup,
      @NonNull HeaderFlightCard checkInFlightSummaryItemHolderHeader,
      @NonNull ImageView checkinFlightSummaryItemHolderAddButton,
      @NonNull LinearLayout checkinFlightSummaryItemHolderOverlayLayout,
      @NonNull TextView checkinFlightSummaryItemHolderStatus,
      @NonNull TextView checkinFlightSummaryItemHolderSubStatus) {
    this.rootView = rootView;
    this.holderGroup = checkInFlightSummaryItemHolderGroup;
    this.holderHeader = checkInFlightSummaryItemHolderHeader;
    this.addButton = checkinFlightSummaryItemHolderAddButton;
    this.overlayLayout = checkinFlightSummaryItemHolderOverlayLayout;
    this.statusText = checkinFlightSummaryItemHolderStatus;
    this.subStatusText = checkinFlightSummaryItemHolderSubStatus;
  }

  @NonNull
  public FrameLayout getRootLayout() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckInFlightSummaryItemHolderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckInFlightSummaryItemHolderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.checkin_flight_summary_item_holder, parent, false);
    // The view is inflated unattached and added only when asked, so passing attachToParent as true
    // requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckInFlightSummaryItemHolderBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup leave through one break. id is updated before
    // each lookup, so after a break it holds the id that was not found, and later ids are never
    // searched.
    missingId: {
      id = R.id.check_in_flight_summary_item_holder_group;
      LinearLayout checkInFlightSummaryItemHolderGroup = ViewBindings.findChildViewById(rootView, id);
      if (checkInFlightSummaryItemHolderGroup == null) {
        break missingId;
      }

      id = R.id.check_in_flight_summary_item_holder_header;
      HeaderFlightCard checkInFlightSummaryItemHolderHeader = ViewBindings.findChildViewById(rootView, id);
      if (checkInFlightSummaryItemHolderHeader == null) {
        break missingId;
      }

      id = R.id.checkin_flight_summary_item_holder_add_button;
      ImageView checkinFlightSummaryItemHolderAddButton = ViewBindings.findChildViewById(rootView, id);
      if (checkinFlightSummaryItemHolderAddButton == null) {
        break missingId;
      }

      id = R.id.checkin_flight_summary_item_holder_overlay_layout;
      LinearLayout checkinFlightSummaryItemHolderOverlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkinFlightSummaryItemHolderOverlayLayout == null) {
        break missingId;
      }

      id = R.id.checkin_flight_summary_item_holder_status;
      TextView checkinFlightSummaryItemHolderStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkinFlightSummaryItemHolderStatus == null) {
        break missingId;
      }

      id = R.id.checkin_flight_summary_item_holder_sub_status;
      TextView checkinFlightSummaryItemHolderSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (checkinFlightSummaryItemHolderSubStatus == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a FrameLayout; any other type fails with
      // ClassCastException.
      return new CheckInFlightSummaryItemHolderBinding((FrameLayout) rootView,
          checkInFlightSummaryItemHolderGroup, checkInFlightSummaryItemHolderHeader,
          checkinFlightSummaryItemHolderAddButton, checkinFlightSummaryItemHolderOverlayLayout,
          checkinFlightSummaryItemHolderStatus, checkinFlightSummaryItemHolderSubStatus);
    }
    // getResourceName turns the integer id into its resource name, so the exception reads as the
    // id's name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
