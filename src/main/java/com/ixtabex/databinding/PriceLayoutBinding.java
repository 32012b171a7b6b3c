/*
 * Binds a currency text view and a total price text view that are inflated straight into a
 * caller's container rather than kept under a root of their own. Only the two-argument inflate
 * exists, and getRoot returns that container.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class PriceLayoutBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView priceCurrency;

  @NonNull
  public final TextView totalPrice;

  private PriceLayoutBinding(@NonNull View rootView, @NonNull TextView priceCurrency,
      @NonNull TextView totalPrice) {
    this.rootView = rootView;
    this.priceCurrency = priceCurrency;
    this.totalPrice = totalPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The annotation is not enforced at runtime, so a null parent is rejected explicitly before
    // inflating.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent and no attach flag, inflate adds the layout's content to parent.
    inflater.inflate(R.layout.price_layout, parent);
    // bind searches the whole container, so if another child already in parent carries one of
    // these ids and comes first, that view is returned.
    return bind(parent);
  }

  @NonNull
  public static PriceLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.price_currency;
      TextView priceCurrency = ViewBindings.findChildViewById(rootView, id);
      if (priceCurrency == null) {
        break missingId;
      }

      id = R.id.total_price;
      TextView totalPrice = ViewBindings.findChildViewById(rootView, id);
      if (totalPrice == null) {
        break missingId;
      }

      // rootView is stored as a plain View, so any container type is accepted.
      return new PriceLayoutBinding(rootView, priceCurrency, totalPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
