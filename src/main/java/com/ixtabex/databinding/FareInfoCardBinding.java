/*
 * Holds typed references to the views of the fare info card layout, whose root is a
 * ConstraintLayout: the select button, the price, old-price, type and view-info labels, the info
 * sections and a sold-out label. inflate creates the layout detached and hands the new root to
 * bind. bind looks up ten required child ids one after another and fails with a
 * NullPointerException naming the first id that is absent. fareInfoCardLayout is not looked up at
 * all: it is the root view itself, so getRoot() and that field always refer to the same object.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtabex.mobile.R;

public final class FareInfoCardBinding implements androidx.viewbinding.ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final AppCompatButton fareInfoCardButtonSelect;

  @NonNull
  public final TextView fareInfoCardLabelOldPrice;

  @NonNull
  public final TextView fareInfoCardLabelPrice;

  @NonNull
  public final TextView fareInfoCardLabelType;

  @NonNull
  public final TextView fareInfoCardLabelViewInfo;

  /**
   * Not found by id: bind assigns the root itself here, so this view can never be the one reported
   * missing.
   */
  @NonNull
  public final ConstraintLayout fareInfoCardLayout;

  @NonNull
  public final LinearLayoutCompat fareInfoCardLayoutInfo;

  @NonNull
  public final ConstraintLayout fareInfoCardLayoutInfoHeader;

  @NonNull
  public final LinearLayoutCompat fareInfoCardLayoutInfoIcons;

  @NonNull
  public final TextView fareInfoCardSoldOutLabel;

  private FareInfoCardBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull AppCompatButton fareInfoCardButtonSelect,
      @NonNull TextView fareInfoCardLabelOldPrice, @NonNull TextView fareInfoCardLabelPrice,
      @NonNull TextView fareInfoCardLabelType, @NonNull TextView fareInfoCardLabelViewInfo,
      @NonNull ConstraintLayout fareInfoCardLayout,
      @NonNull LinearLayoutCompat fareInfoCardLayoutInfo,
      @NonNull ConstraintLayout fareInfoCardLayoutInfoHeader,
      @NonNull LinearLayoutCompat fareInfoCardLayoutInfoIcons,
      @NonNull TextView fareInfoCardSoldOutLabel) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.fareInfoCardButtonSelect = fareInfoCardButtonSelect;
    this.fareInfoCardLabelOldPrice = fareInfoCardLabelOldPrice;
    this.fareInfoCardLabelPrice = fareInfoCardLabelPrice;
    this.fareInfoCardLabelType = fareInfoCardLabelType;
    this.fareInfoCardLabelViewInfo = fareInfoCardLabelViewInfo;
    this.fareInfoCardLayout = fareInfoCardLayout;
    this.fareInfoCardLayoutInfo = fareInfoCardLayoutInfo;
    this.fareInfoCardLayoutInfoHeader = fareInfoCardLayoutInfoHeader;
    this.fareInfoCardLayoutInfoIcons = fareInfoCardLayoutInfoIcons;
    this.fareInfoCardSoldOutLabel = fareInfoCardSoldOutLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FareInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must add getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the card's root instead of parent, which bind needs for its
    // lookups; parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.fare_info_card_layout, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FareInfoCardBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Lookups run in constructor argument order, so when several ids are missing only the earliest
    // is reported; for example, a missing barrier is named even if the select button is also
    // absent.
    missingId: {
      id = R.id.barrier;
      // Each cast assumes the view with that id has the declared class; a different widget type
      // raises ClassCastException rather than the missing-view error.
      Barrier barrier = (Barrier) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.fare_info_card_button_select;
      AppCompatButton fareInfoCardButtonSelect = (AppCompatButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fareInfoCardButtonSelect == null) {
        break missingId;
      }

      id = R.id.fare_info_card_label_old_price;
      TextView fareInfoCardLabelOldPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fareInfoCardLabelOldPrice == null) {
        break missingId;
      }

      id = R.id.fare_info_card_label_price;
      TextView fareInfoCardLabelPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fareInfoCardLabelPrice == null) {
        break missingId;
      }

      id = R.id.fare_info_card_label_type;
      TextView fareInfoCardLabelType = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fareInfoCardLabelType == null) {
        break missingId;
      }

      id = R.id.fare_info_card_label_view_info;
      TextView fareInfoCardLabelViewInfo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fareInfoCardLabelViewInfo == null) {
        break missingId;
      }

      // The root doubles as this field, so there is no id to record and no null check, and the
      // cast needs a ConstraintLayout root.
      ConstraintLayout fareInfoCardLayout = (ConstraintLayout) rootView;

      id = R.id.fare_info_card_layout_info;
      LinearLayoutCompat fareInfoCardLayoutInfo = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fareInfoCardLayoutInfo == null) {
        break missingId;
      }

      id = R.id.fare_info_card_layout_info_header;
      ConstraintLayout fareInfoCardLayoutInfoHeader = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fareInfoCardLayoutInfoHeader == null) {
        break missingId;
      }

      id = R.id.fare_info_card_layout_info_icons;
      LinearLayoutCompat fareInfoCardLayoutInfoIcons = (LinearLayoutCompat) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fareInfoCardLayoutInfoIcons == null) {
        break missingId;
      }

      id = R.id.fare_info_card_sold_out_label;
      TextView fareInfoCardSoldOutLabel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (fareInfoCardSoldOutLabel == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root is passed twice, once as rootView and
      // once as fareInfoCardLayout.
      return new FareInfoCardBinding((ConstraintLayout) rootView, barrier, fareInfoCardButtonSelect,
          fareInfoCardLabelOldPrice, fareInfoCardLabelPrice, fareInfoCardLabelType,
          fareInfoCardLabelViewInfo, fareInfoCardLayout, fareInfoCardLayoutInfo,
          fareInfoCardLayoutInfoHeader, fareInfoCardLayoutInfoIcons, fareInfoCardSoldOutLabel);
    }
    // id still holds the lookup that returned null, so the message names that resource in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
