/*
 * Holds typed references to the nine views of a seat information item, whose root is a
 * LinearLayout. The item has a title, description, image, price, discounted price and
 * priority-boarding text, plus a wifi row made of its own LinearLayout, image and description.
 * Either inflate overload inflates the layout, attaches it only on request and passes the root to
 * bind. bind resolves each id in turn and throws on the first one that is missing, so a returned
 * binding never has a null field.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class SeatInformationItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView seatInformationDescription;

  @NonNull
  public final ImageView seatInformationImage;

  @NonNull
  public final TextView seatInformationPrice;

  @NonNull
  public final TextView seatInformationPriceDiscount;

  @NonNull
  public final TextView seatInformationPriorityBoarding;

  @NonNull
  public final TextView seatInformationTitle;

  @NonNull
  public final TextView seatInformationWifiDescription;

  @NonNull
  public final ImageView seatInformationWifiImage;

  @NonNull
  public final LinearLayout seatInformationWifiLayout;

  private SeatInformationItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView seatInformationDescription, @NonNull ImageView seatInformationImage,
      @NonNull TextView seatInformationPrice, @NonNull TextView seatInformationPriceDiscount,
      @NonNull TextView seatInformationPriorityBoarding, @NonNull TextView seatInformationTitle,
      @NonNull TextView seatInformationWifiDescription, @NonNull ImageView seatInformationWifiImage,
      @NonNull LinearLayout seatInformationWifiLayout) {
    this.rootView = rootView;
    this.seatInformationDescription = seatInformationDescription;
    this.seatInformationImage = seatInformationImage;
    this.seatInformationPrice = seatInformationPrice;
    this.seatInformationPriceDiscount = seatInformationPriceDiscount;
    this.seatInformationPriorityBoarding = seatInformationPriorityBoarding;
    this.seatInformationTitle = seatInformationTitle;
    this.seatInformationWifiDescription = seatInformationWifiDescription;
    this.seatInformationWifiImage = seatInformationWifiImage;
    this.seatInformationWifiLayout = seatInformationWifiLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SeatInformationItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SeatInformationItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that root is the item's own LinearLayout. When attaching, the
    // view is added afterwards, and parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.seat_information_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SeatInformationItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is reassigned before every lookup, so on a break it holds the id of the first missing
    // view in this order. A layout missing both the price and the title reports only the price.
    missingId: {
      id = R.id.seat_information_description;
      TextView seatInformationDescription = ViewBindings.findChildViewById(rootView, id);
      if (seatInformationDescription == null) {
        break missingId;
      }

      id = R.id.seat_information_image;
      ImageView seatInformationImage = ViewBindings.findChildViewById(rootView, id);
      if (seatInformationImage == null) {
        break missingId;
      }

      id = R.id.seat_information_price;
      TextView seatInformationPrice = ViewBindings.findChildViewById(rootView, id);
      if (seatInformationPrice == null) {
        break missingId;
      }

      id = R.id.seat_information_price_discount;
      TextView seatInformationPriceDiscount = ViewBindings.findChildViewById(rootView, id);
      if (seatInformationPriceDiscount == null) {
        break missingId;
      }

      id = R.id.seat_information_priority_boarding;
      TextView seatInformationPriorityBoarding = ViewBindings.findChildViewById(rootView, id);
      if (seatInformationPriorityBoarding == null) {
        break missingId;
      }

      id = R.id.seat_information_title;
      TextView seatInformationTitle = ViewBindings.findChildViewById(rootView, id);
      if (seatInformationTitle == null) {
        break missingId;
      }

      id = R.id.seat_information_wifi_description;
      TextView seatInformationWifiDescription = ViewBindings.findChildViewById(rootView, id);
      if (seatInformationWifiDescription == null) {
        break missingId;
      }

      id = R.id.seat_information_wifi_image;
      // The declared type drives the generic lookup; an id that names a view of another class
      // throws ClassCastException on this assignment.
      ImageView seatInformationWifiImage = ViewBindings.findChildViewById(rootView, id);
      if (seatInformationWifiImage == null) {
        break missingId;
      }

      id = R.id.seat_information_wifi_layout;
      // The wifi row container is looked up by id from the root like the other views, so it may be
      // nested anywhere under the root.
      LinearLayout seatInformationWifiLayout = ViewBindings.findChildViewById(rootView, id);
      if (seatInformationWifiLayout == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new SeatInformationItemBinding((LinearLayout) rootView, seatInformationDescription,
          seatInformationImage, seatInformationPrice, seatInformationPriceDiscount,
          seatInformationPriorityBoarding, seatInformationTitle, seatInformationWifiDescription,
          seatInformationWifiImage, seatInformationWifiLayout);
    }
    // The resource name gives the message the view's readable package:type/name form instead of a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
