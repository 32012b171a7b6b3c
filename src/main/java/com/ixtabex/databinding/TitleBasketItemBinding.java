/*
 * Gives typed access to a basket row layout with a ConstraintLayout root, a PriceLayout for the
 * cost and a TextView for the item name. inflate produces the root and delegates to bind. bind
 * finds both children by ID and builds the binding, or throws an exception naming the first one
 * missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

public final class TitleBasketItemBinding implements androidx.viewbinding.ViewBinding {
  @androidx.annotation.NonNull
  private final ConstraintLayout rootView;

  @androidx.annotation.NonNull
  public final PriceLayout detailsBasketCost;

  @androidx.annotation.NonNull
  public final TextView detailsBasketItemName;

  private TitleBasketItemBinding(@androidx.annotation.NonNull ConstraintLayout rootView,
      @androidx.annotation.NonNull PriceLayout detailsBasketCost,
      @androidx.annotation.NonNull TextView detailsBasketItemName) {
    this.rootView = rootView;
    this.detailsBasketCost = detailsBasketCost;
    this.detailsBasketItemName = detailsBasketItemName;
  }

  @androidx.annotation.NonNull
  public static TitleBasketItemBinding bind(@androidx.annotation.NonNull View rootView) {
    // Tracks the ID of the current lookup so the error message can name it.
    int id;
    missingId: {
    // The cost is looked up first, so if both children are missing only details_basket_cost is
    // reported.
    id = R.id.details_basket_cost;
      PriceLayout detailsBasketCost = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsBasketCost == null) {
        break missingId;
      }

    id = R.id.details_basket_item_name;
      TextView detailsBasketItemName = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (detailsBasketItemName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new TitleBasketItemBinding((ConstraintLayout) rootView, detailsBasketCost,
          detailsBasketItemName);
    }
    // Reached only through a break, with id still set to the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @androidx.annotation.NonNull
  public static TitleBasketItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @androidx.annotation.NonNull
  public static TitleBasketItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done with addView rather than by inflate, so bind gets the row root;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.title_basket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @androidx.annotation.NonNull
  public ConstraintLayout getRootConstraintLayout() {
    return rootView;
  }

  @androidx.annotation.NonNull
  @Override
  public View getRoot() {
    return rootView;
  }
}
