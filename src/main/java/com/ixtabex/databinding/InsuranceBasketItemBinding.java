/*
 * Binds the insurance basket item's price, discount, name, description and cost layout views into
 * typed fields. Instead of inflating a standalone root, inflate places the layout straight into a
 * required parent and builds the binding from that parent, so the parent itself becomes the root.
 * bind throws on the first required view it cannot find.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

public final class InsuranceBasketItemBinding implements ViewBinding {
  /**
   * Held as a plain View because it is whatever view bind was given, the parent when created
   * through inflate; no cast is applied.
   */
  @NonNull
  private final View rootLayout;

  @NonNull
  public final PriceLayout cost;

  @NonNull
  public final TextView costDiscount;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final LinearLayout layoutCost;

  private InsuranceBasketItemBinding(@NonNull View rootLayout, @NonNull PriceLayout detailsBasketCost,
      @NonNull TextView detailsBasketCostDiscount,
      @NonNull TextView detailsBasketItemDescription, @NonNull TextView detailsBasketItemName,
      @NonNull LinearLayout detailsBasketLayoutCost) {
    this.rootLayout = rootLayout;
    this.cost = detailsBasketCost;
    this.costDiscount = detailsBasketCostDiscount;
    this.itemDescription = detailsBasketItemDescription;
    this.itemName = detailsBasketItemName;
    this.layoutCost = detailsBasketLayoutCost;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootLayout;
  }

  @NonNull
  public static InsuranceBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check turns a null parent into a NullPointerException named parent before
    // inflation, since the inflated views are added to it and it becomes the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent this two-argument inflate attaches the inflated views to parent, so
    // bind below finds them by searching under parent.
    inflater.inflate(R.layout.insurance_basket_item, parent);
    return bind(parent);
  }

  @NonNull
  public static InsuranceBasketItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name
    int id;
    // Lookups run in the order listed and the first null breaks out with id on that view; for
    // example a missing discount view is reported whether or not the name view is also missing.
    missingId: {
      id = R.id.details_basket_cost;
      PriceLayout cost = ViewBindings.findChildViewById(rootView, id);
      if (cost == null) {
        break missingId;
      }

      id = R.id.details_basket_cost_discount;
      TextView costDiscount = ViewBindings.findChildViewById(rootView, id);
      if (costDiscount == null) {
        break missingId;
      }

      id = R.id.details_basket_item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.details_basket_item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.details_basket_layout_cost;
      LinearLayout layoutCost = ViewBindings.findChildViewById(rootView, id);
      if (layoutCost == null) {
        break missingId;
      }

      // rootView is stored as-is, so any View type is accepted as the root.
      return new InsuranceBasketItemBinding(rootView, cost, costDiscount, itemDescription, itemName,
          layoutCost);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
