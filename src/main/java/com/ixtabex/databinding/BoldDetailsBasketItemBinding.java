/*
 * Gives typed access to the views of the bold basket item layout without data binding. bind looks
 * up five child views by ID and stops at the first one it can't find. inflate adds the layout to a
 * parent and binds against that parent. Nothing changes after construction; callers read the
 * public view fields and getRoot.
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

public final class BoldDetailsBasketItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final PriceLayout detailsBasketCost;
    @NonNull
    public final TextView detailsBasketCostDiscount;
    @NonNull
    public final View detailsBasketItemDivider;
    @NonNull
    public final TextView detailsBasketItemName;
    @NonNull
    public final LinearLayout detailsBasketLayoutCost;
    /**
     * Holds whatever view bind received; when the binding comes from inflate, this is the parent
     * group, not the inflated layout.
     */
    @NonNull
    private final View rootView;

    private BoldDetailsBasketItemBinding(@NonNull View rootView, @NonNull PriceLayout detailsBasketCost, @NonNull TextView detailsBasketCostDiscount, @NonNull View detailsBasketItemDivider, @NonNull TextView detailsBasketItemName, @NonNull LinearLayout detailsBasketLayoutCost) {
        this.rootView = rootView;
        this.detailsBasketCost = detailsBasketCost;
        this.detailsBasketCostDiscount = detailsBasketCostDiscount;
        this.detailsBasketItemDivider = detailsBasketItemDivider;
        this.detailsBasketItemName = detailsBasketItemName;
        this.detailsBasketLayoutCost = detailsBasketLayoutCost;
    }

    @NonNull
    public static BoldDetailsBasketItemBinding bind(@NonNull View rootView) {
        TextView detailsBasketCostDiscount;
        // id always holds the ID being looked up at that moment, so when a lookup fails, the
        // exception below names that view.
        int id = R.id.details_basket_cost;
        // findChildViewById searches beneath rootView; each cast assumes the layout declares that
        // ID with that widget type, and a ClassCastException follows otherwise.
        PriceLayout detailsBasketCost = (PriceLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (detailsBasketCost != null) {
            id = R.id.details_basket_cost_discount;
            detailsBasketCostDiscount = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (detailsBasketCostDiscount != null) {
                id = R.id.details_basket_item_divider;
                View detailsBasketItemDivider = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                if (detailsBasketItemDivider != null) {
                    id = R.id.details_basket_item_name;
                    TextView detailsBasketItemName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                    if (detailsBasketItemName != null) {
                        id = R.id.details_basket_layout_cost;
                        LinearLayout detailsBasketLayoutCost = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
                        if (detailsBasketLayoutCost != null) {
                            return new BoldDetailsBasketItemBinding(rootView, detailsBasketCost, detailsBasketCostDiscount, detailsBasketItemDivider, detailsBasketItemName, detailsBasketLayoutCost);
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returns null. For example, if the name view is absent, id
        // still holds R.id.details_basket_item_name, and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BoldDetailsBasketItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // parent is required because the two-argument LayoutInflater.inflate attaches the layout
        // to a non-null root, and bind then searches the subtree of parent.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        inflater.inflate(R.layout.bold_details_basket_item, parent);
        // getRoot therefore returns parent, not the inflated layout.
        return bind(parent);
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
