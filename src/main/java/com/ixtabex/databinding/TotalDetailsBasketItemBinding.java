/*
 * Binds a basket total line made of a price layout, a divider and a name text view, with no root
 * of its own. The single inflate overload adds these views to a caller-supplied parent and binds
 * against that parent, so getRoot returns the parent. bind can also run on any tree that contains
 * the three IDs, and throws at the first one that is missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

public final class TotalDetailsBasketItemBinding implements ViewBinding {
    /**
     * Holds whatever view bind received; after inflate this is the caller's parent, not a view
     * created from this layout.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final PriceLayout detailsBasketCost;
    @NonNull
    public final View detailsBasketItemDivider;
    @NonNull
    public final TextView detailsBasketItemName;

    private TotalDetailsBasketItemBinding(@NonNull View rootView, @NonNull PriceLayout detailsBasketCost, @NonNull View detailsBasketItemDivider, @NonNull TextView detailsBasketItemName) {
        this.rootView = rootView;
        this.detailsBasketCost = detailsBasketCost;
        this.detailsBasketItemDivider = detailsBasketItemDivider;
        this.detailsBasketItemName = detailsBasketItemName;
    }

    @NonNull
    public static TotalDetailsBasketItemBinding bind(@NonNull View rootView) {
        int i = R.id.details_basket_cost;
        PriceLayout detailsBasketCost = (PriceLayout) ViewBindings.findChildViewById(rootView, R.id.details_basket_cost);
        if (detailsBasketCost != null) {
            i = R.id.details_basket_item_divider;
            // The divider is bound as a plain View, so a view of any type with this ID passes
            // without a cast.
            View detailsBasketItemDivider = ViewBindings.findChildViewById(rootView, R.id.details_basket_item_divider);
            if (detailsBasketItemDivider != null) {
                i = R.id.details_basket_item_name;
                TextView detailsBasketItemName = (TextView) ViewBindings.findChildViewById(rootView, R.id.details_basket_item_name);
                if (detailsBasketItemName != null) {
                    return new TotalDetailsBasketItemBinding(rootView, detailsBasketCost, detailsBasketItemDivider, detailsBasketItemName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(i)));
    }

    // The layout's views are inflated straight into the parent, which then serves as the root
    @NonNull
    public static TotalDetailsBasketItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The explicit check turns a null parent into a NullPointerException with the message
        // parent before the inflater is used.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches to a non-null parent, so the new views become children
        // of parent and bind is given parent to search.
        inflater.inflate(R.layout.total_details_basket_item, parent);
        return bind(parent);
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
