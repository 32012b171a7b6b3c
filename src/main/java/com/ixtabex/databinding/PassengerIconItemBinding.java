/*
 * Wraps an inflated RelativeLayout row and its five required children, a description, an arrow
 * image and three text fields, in typed final fields. inflate builds the layout and calls bind.
 * bind checks each child in a fixed order, and a missing one ends the process with a
 * NullPointerException naming its id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * Holds references only and is immutable after construction.
 */
public final class PassengerIconItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageView itemArrow;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemNameOpt;

  @NonNull
  public final TextView itemNumberBags;

  /**
   * Reached only from bind, once all five children have been found; arguments map to fields by
   * position.
   */
  private PassengerIconItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView passengerIconDescription, @NonNull ImageView passengerIconItemArrow,
      @NonNull TextView passengerIconItemName, @NonNull TextView passengerIconItemNameOpt,
      @NonNull TextView passengerIconItemNumberBags) {
    this.rootView = rootView;
    this.description = passengerIconDescription;
    this.itemArrow = passengerIconItemArrow;
    this.itemName = passengerIconItemName;
    this.itemNameOpt = passengerIconItemNameOpt;
    this.itemNumberBags = passengerIconItemNumberBags;
  }

  @NonNull
  public RelativeLayout getRootView() {
    return rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The lookups nest so that the first null skips the rest and leaves id holding the failing id.
   * If the arrow image is missing, for example, id is R.id.passenger_icon_item_arrow and the text
   * fields after it are never looked up.
   */
  @NonNull
  public static PassengerIconItemBinding bind(@NonNull View rootView) {
    // id of the view being looked up, reported if it is missing
    int id;
    missingId: {
      id = R.id.passenger_icon_description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description != null) {
        id = R.id.passenger_icon_item_arrow;
        ImageView itemArrow = ViewBindings.findChildViewById(rootView, id);
        if (itemArrow != null) {
          id = R.id.passenger_icon_item_name;
          TextView itemName = ViewBindings.findChildViewById(rootView, id);
          if (itemName != null) {
            id = R.id.passenger_icon_item_name_opt;
            TextView itemNameOpt = ViewBindings.findChildViewById(rootView, id);
            if (itemNameOpt != null) {
              id = R.id.passenger_icon_item_number_bags;
              TextView itemNumberBags = ViewBindings.findChildViewById(rootView, id);
              if (itemNumberBags != null) {
                // Casting the root to RelativeLayout throws ClassCastException if the inflated
                // root has a different type.
                return new PassengerIconItemBinding((RelativeLayout) rootView, description, itemArrow, itemName, itemNameOpt, itemNumberBags);
              }
            }
          }
        }
      }
      // Runs only when one of the five lookups returned null.
      break missingId;
    }
    // Uses the resource name rather than the raw integer so the error message says which view is
    // missing.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }

  @NonNull
  public static PassengerIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PassengerIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row itself; the parent only supplies
    // layout parameters. With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.passenger_icon_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding right after inflation means a layout lacking any required id fails at creation, not
    // on first use.
    return bind(root);
  }
}
