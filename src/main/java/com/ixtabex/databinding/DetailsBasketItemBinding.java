/*
 * Binds a price line of a basket-details list: a name, a description, a divider, a discount text
 * and a price inside a cost row. inflate expands the layout straight into the given parent and
 * then binds that parent. As a result, the binding's root is the parent itself, not a new child
 * view. bind looks up all six child views by id and fails with the first missing id's resource
 * name.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * The root is held as a plain View, because after inflate it is the caller's parent container
 * rather than a view of this layout's own type.
 */
public final class DetailsBasketItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final PriceLayout detailsBasketCost;

  @NonNull
  public final TextView detailsBasketCostDiscount;

  @NonNull
  public final TextView detailsBasketItemDescription;

  @NonNull
  public final View detailsBasketItemDivider;

  @NonNull
  public final TextView detailsBasketItemName;

  @NonNull
  public final LinearLayout detailsBasketLayoutCost;

  private DetailsBasketItemBinding(@NonNull View rootView, @NonNull PriceLayout detailsBasketCost,
      @NonNull TextView detailsBasketCostDiscount, @NonNull TextView detailsBasketItemDescription,
      @NonNull View detailsBasketItemDivider, @NonNull TextView detailsBasketItemName,
      @NonNull LinearLayout detailsBasketLayoutCost) {
    this.rootView = rootView;
    this.detailsBasketCost = detailsBasketCost;
    this.detailsBasketCostDiscount = detailsBasketCostDiscount;
    this.detailsBasketItemDescription = detailsBasketItemDescription;
    this.detailsBasketItemDivider = detailsBasketItemDivider;
    this.detailsBasketItemName = detailsBasketItemName;
    this.detailsBasketLayoutCost = detailsBasketLayoutCost;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailsBasketItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is checked at run time despite the annotation, since it is both the inflation
    // target and the root that gets bound.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a parent and no attach flag, inflate adds the layout's views to parent; the returned
    // value is ignored and the parent is bound instead.
    inflater.inflate(R.layout.details_basket_item, parent);
    // Lookups run under the whole parent, so if the parent already holds views with these ids,
    // bind uses whichever one is found first, not necessarily the newly added row.
    return bind(parent);
  }

  @NonNull
  public static DetailsBasketItemBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of the labeled block with id still set to the id that failed,
    // which feeds the error message below.
    missingId: {
      id = R.id.details_basket_cost;
      PriceLayout detailsBasketCost = ViewBindings.findChildViewById(rootView, id);
      if (detailsBasketCost == null) {
        break missingId;
      }

      id = R.id.details_basket_cost_discount;
      TextView detailsBasketCostDiscount = ViewBindings.findChildViewById(rootView, id);
      if (detailsBasketCostDiscount == null) {
        break missingId;
      }

      id = R.id.details_basket_item_description;
      TextView detailsBasketItemDescription = ViewBindings.findChildViewById(rootView, id);
      if (detailsBasketItemDescription == null) {
        break missingId;
      }

      id = R.id.details_basket_item_divider;
      View detailsBasketItemDivider = ViewBindings.findChildViewById(rootView, id);
      if (detailsBasketItemDivider == null) {
        break missingId;
      }

      id = R.id.details_basket_item_name;
      TextView detailsBasketItemName = ViewBindings.findChildViewById(rootView, id);
      if (detailsBasketItemName == null) {
        break missingId;
      }

      id = R.id.details_basket_layout_cost;
      LinearLayout detailsBasketLayoutCost = ViewBindings.findChildViewById(rootView, id);
      if (detailsBasketLayoutCost == null) {
        break missingId;
      }

      return new DetailsBasketItemBinding(rootView, detailsBasketCost, detailsBasketCostDiscount,
          detailsBasketItemDescription, detailsBasketItemDivider, detailsBasketItemName,
          detailsBasketLayoutCost);
    }
    // getResourceName turns the numeric id into its readable resource name for the thrown message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
