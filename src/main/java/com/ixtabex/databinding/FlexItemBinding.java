/*
 * Binds a search result item to non-null fields: a LinearLayout holding a content container with
 * date, icon, price and sold-out label, plus a separate progress container. inflate creates the
 * root without attaching it, adds it to a parent only when asked, and passes it to bind. bind
 * looks up six child ids in order and builds the binding only when all six are found; otherwise it
 * throws.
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

public final class FlexItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final TextView flexSearchDate;

  @NonNull
  public final ImageView flexSearchIcon;

  @NonNull
  public final TextView flexSearchPrice;

  @NonNull
  public final TextView flexSearchSoldOut;

  @NonNull
  public final LinearLayout progressContent;

  private FlexItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout content,
      @NonNull TextView flexSearchDate, @NonNull ImageView flexSearchIcon,
      @NonNull TextView flexSearchPrice, @NonNull TextView flexSearchSoldOut,
      @NonNull LinearLayout progressContent) {
    this.rootView = rootView;
    this.content = content;
    this.flexSearchDate = flexSearchDate;
    this.flexSearchIcon = flexSearchIcon;
    this.flexSearchPrice = flexSearchPrice;
    this.flexSearchSoldOut = flexSearchSoldOut;
    this.progressContent = progressContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.flex_item, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in this order: content, date, icon, price, sold out, progress. The first missing
    // view ends the block with id still set to its id, and the remaining views are not searched.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.flex_search_date;
      TextView flexSearchDate = ViewBindings.findChildViewById(rootView, id);
      if (flexSearchDate == null) {
        break missingId;
      }

      id = R.id.flex_search_icon;
      ImageView flexSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (flexSearchIcon == null) {
        break missingId;
      }

      id = R.id.flex_search_price;
      TextView flexSearchPrice = ViewBindings.findChildViewById(rootView, id);
      if (flexSearchPrice == null) {
        break missingId;
      }

      id = R.id.flex_search_sold_out;
      TextView flexSearchSoldOut = ViewBindings.findChildViewById(rootView, id);
      if (flexSearchSoldOut == null) {
        break missingId;
      }

      id = R.id.progress_content;
      LinearLayout progressContent = ViewBindings.findChildViewById(rootView, id);
      if (progressContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new FlexItemBinding((LinearLayout) rootView, content, flexSearchDate, flexSearchIcon,
          flexSearchPrice, flexSearchSoldOut, progressContent);
    }
    // Example: a layout without flex_search_price fails with "Missing required view with ID: "
    // followed by a resource name ending in id/flex_search_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
