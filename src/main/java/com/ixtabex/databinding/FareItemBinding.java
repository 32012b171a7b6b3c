/*
 * Wraps the fare item layout, a LinearLayout holding text views for a fare's name, price, full
 * price and seats, an existing-booking label and a selection tick image, so one fare row can be
 * filled through typed fields. inflate creates the views and passes the root to bind. bind looks
 * up the seven ids in order and constructs the binding only when all are present. If any id is
 * absent, bind throws a NullPointerException naming it instead of returning a partly filled
 * binding.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class FareItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView fareItemFullPrice;

  @NonNull
  public final TextView fareItemLabelExistingBooking;

  @NonNull
  public final TextView fareItemName;

  @NonNull
  public final TextView fareItemPrice;

  @NonNull
  public final RelativeLayout fareItemPriceLayout;

  @NonNull
  public final TextView fareItemSeats;

  @NonNull
  public final ImageView fareSelectedTick;

  /**
   * Private, so bind is the only caller and runs it only after every lookup has returned non-null.
   */
  private FareItemBinding(@NonNull LinearLayout rootView, @NonNull TextView fareItemFullPrice,
      @NonNull TextView fareItemLabelExistingBooking, @NonNull TextView fareItemName,
      @NonNull TextView fareItemPrice, @NonNull RelativeLayout fareItemPriceLayout,
      @NonNull TextView fareItemSeats, @NonNull ImageView fareSelectedTick) {
    this.rootView = rootView;
    this.fareItemFullPrice = fareItemFullPrice;
    this.fareItemLabelExistingBooking = fareItemLabelExistingBooking;
    this.fareItemName = fareItemName;
    this.fareItemPrice = fareItemPrice;
    this.fareItemPriceLayout = fareItemPriceLayout;
    this.fareItemSeats = fareItemSeats;
    this.fareSelectedTick = fareSelectedTick;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    // Returns the LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static FareItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment, so layout params come only from the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so inflate returns the fare_item root itself; a non-null parent is
    // used only for layout params.
    View root = inflater.inflate(R.layout.fare_item, parent, false);
    // A true attachToParent with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same bind path is taken whether or not the root was attached.
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, and the seven ids are searched among its descendants.
   */
  @NonNull
  public static FareItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If, say, fare_item_price is missing, the first three lookups pass, id is left at
    // R.id.fare_item_price and control jumps past the return to the throw.
    missingId: {
      id = R.id.fare_item_full_price;
      TextView fareItemFullPrice = ViewBindings.findChildViewById(rootView, id);
      if (fareItemFullPrice == null) {
        break missingId;
      }

      id = R.id.fare_item_label_existing_booking;
      TextView fareItemLabelExistingBooking = ViewBindings.findChildViewById(rootView, id);
      if (fareItemLabelExistingBooking == null) {
        break missingId;
      }

      id = R.id.fare_item_name;
      TextView fareItemName = ViewBindings.findChildViewById(rootView, id);
      if (fareItemName == null) {
        break missingId;
      }

      id = R.id.fare_item_price;
      TextView fareItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (fareItemPrice == null) {
        break missingId;
      }

      id = R.id.fare_item_price_layout;
      RelativeLayout fareItemPriceLayout = ViewBindings.findChildViewById(rootView, id);
      if (fareItemPriceLayout == null) {
        break missingId;
      }

      id = R.id.fare_item_seats;
      TextView fareItemSeats = ViewBindings.findChildViewById(rootView, id);
      if (fareItemSeats == null) {
        break missingId;
      }

      id = R.id.fare_selected_tick;
      ImageView fareSelectedTick = ViewBindings.findChildViewById(rootView, id);
      if (fareSelectedTick == null) {
        break missingId;
      }

      // All seven views were found; the LinearLayout cast relies on the layout's top element.
      return new FareItemBinding((LinearLayout) rootView, fareItemFullPrice,
          fareItemLabelExistingBooking, fareItemName, fareItemPrice, fareItemPriceLayout,
          fareItemSeats, fareSelectedTick);
    }
    // Turns the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
