/*
 * Binds the change-fees price total layout, whose LinearLayout root must contain one TextView with
 * the change_fees_price_item_price ID. inflate creates the tree and hands it to bind, which looks
 * that view up and keeps both references.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class ChangeFeesPriceTotalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView changeFeesPriceItemPrice;

  private ChangeFeesPriceTotalBinding(@NonNull LinearLayout rootView,
      @NonNull TextView changeFeesPriceItemPrice) {
    this.rootView = rootView;
    this.changeFeesPriceItemPrice = changeFeesPriceItemPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChangeFeesPriceTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeFeesPriceTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root, not parent. attachToParent true therefore
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.change_fees_price_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeFeesPriceTotalBinding bind(@NonNull View rootView) {
    int id = R.id.change_fees_price_item_price;
    TextView changeFeesPriceItemPrice = ViewBindings.findChildViewById(rootView, id);
    // With a single view to check, the error is thrown inline instead of through a labelled block.
    // The message carries the resource's full name from getResourceName.
    if (changeFeesPriceItemPrice == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the layout's root is not a LinearLayout.
    return new ChangeFeesPriceTotalBinding((LinearLayout) rootView, changeFeesPriceItemPrice);
  }
}
