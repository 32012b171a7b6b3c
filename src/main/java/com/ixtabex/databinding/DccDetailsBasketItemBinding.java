/*
 * Holds direct references to the three views of a basket line (a price layout, a divider and a
 * name text) and finds them by id. Unlike the other bindings here, inflate always adds the layout
 * straight into the given parent and binds that parent, so getRoot returns the parent rather than
 * a separately inflated root.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

public final class DccDetailsBasketItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    public final PriceLayout detailsBasketCost;
    @androidx.annotation.NonNull
    public final View detailsBasketItemDivider;
    @androidx.annotation.NonNull
    public final TextView detailsBasketItemName;

    /**
     * Either the view passed to bind or, when created through inflate, the parent.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    private DccDetailsBasketItemBinding(@androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull PriceLayout detailsBasketCost,
            @androidx.annotation.NonNull View detailsBasketItemDivider,
            @androidx.annotation.NonNull TextView detailsBasketItemName) {
        this.rootView = rootView;
        this.detailsBasketCost = detailsBasketCost;
        this.detailsBasketItemDivider = detailsBasketItemDivider;
        this.detailsBasketItemName = detailsBasketItemName;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static DccDetailsBasketItemBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        // Each lookup sets id before it searches, so when one fails the break leaves id holding
        // the first missing view's id, which is turned into a resource name for the exception
        // message.
        missingId: {
            id = R.id.details_basket_cost;
            PriceLayout detailsBasketCost = ViewBindings.findChildViewById(rootView, id);
            if (detailsBasketCost == null) {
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

            return new DccDetailsBasketItemBinding(rootView, detailsBasketCost, detailsBasketItemDivider,
                    detailsBasketItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static DccDetailsBasketItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.NonNull ViewGroup parent) {
        // parent is required here, because the layout is inflated directly into it and then
        // searched.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The inflater attaches the new views to parent, and bind then searches parent, so the
        // three views are found as descendants of parent.
        inflater.inflate(R.layout.dcc_details_basket_item, parent);
        return bind(parent);
    }
}
