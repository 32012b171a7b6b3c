package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

/**
 * Binds the included subtotal group: the price layout and the Heathrow Express transport price
 * under a LinearLayout root.
 */
public final class BaseSubtotalGroupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PriceLayout priceLayout;

  @NonNull
  public final PriceLayout transportationPriceHex;

  private BaseSubtotalGroupBinding(@NonNull LinearLayout rootView, @NonNull PriceLayout priceLayout,
      @NonNull PriceLayout transportationPriceHex) {
    this.rootView = rootView;
    this.priceLayout = priceLayout;
    this.transportationPriceHex = transportationPriceHex;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseSubtotalGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseSubtotalGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.base_subtotal_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseSubtotalGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.price_layout;
      PriceLayout priceLayout = ViewBindings.findChildViewById(rootView, id);
      if (priceLayout == null) {
        break missingId;
      }

      id = R.id.transportation_price_hex;
      PriceLayout transportationPriceHex = ViewBindings.findChildViewById(rootView, id);
      if (transportationPriceHex == null) {
        break missingId;
      }

      return new BaseSubtotalGroupBinding((LinearLayout) rootView, priceLayout, transportationPriceHex);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
