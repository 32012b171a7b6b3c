/*
 * Holds typed references to the date, icon, price and sold-out views of one flexi search item row
 * whose root is a LinearLayout. Both inflate overloads build the layout and pass its root to bind.
 * bind looks up each child by id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that id. The fields are final and set once in the
 * private constructor, so a binding exists only when every view was found.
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

public final class FlexiSearchItemBinding implements ViewBinding {
  @NonNull
  public final TextView date;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView soldOut;

  @NonNull
  private final LinearLayout rootView;

  private FlexiSearchItemBinding(@NonNull LinearLayout rootView, @NonNull TextView flexiSearchDate,
      @NonNull ImageView flexiSearchIcon, @NonNull TextView flexiSearchPrice,
      @NonNull TextView flexiSearchSoldOut) {
    this.rootView = rootView;
    this.date = flexiSearchDate;
    this.icon = flexiSearchIcon;
    this.price = flexiSearchPrice;
    this.soldOut = flexiSearchSoldOut;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FlexiSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FlexiSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. Passing false makes inflate
    // return the layout's own root rather than parent, which is the view bind expects, so
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.flexi_search_item, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, so parent must then be non-null or this call
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FlexiSearchItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.flexi_search_date;
      TextView date = ViewBindings.findChildViewById(rootView, R.id.flexi_search_date);
      if (date == null) {
        break missingId;
      }

      id = R.id.flexi_search_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, R.id.flexi_search_icon);
      if (icon == null) {
        break missingId;
      }

      id = R.id.flexi_search_price;
      TextView price = ViewBindings.findChildViewById(rootView, R.id.flexi_search_price);
      if (price == null) {
        break missingId;
      }

      id = R.id.flexi_search_sold_out;
      TextView soldOut = ViewBindings.findChildViewById(rootView, R.id.flexi_search_sold_out);
      if (soldOut == null) {
        break missingId;
      }

      return new FlexiSearchItemBinding((LinearLayout) rootView, date, icon, price, soldOut);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
