/*
 * View binding for the flight_basket_item layout, whose views are inflated directly into a
 * required parent. inflate attaches the layout to the parent and then binds the parent itself, so
 * the binding's root is the container rather than a view of its own. bind finds a price view and
 * two TextViews by ID and throws a NullPointerException naming the first missing one.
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

public final class FlightBasketItemBinding implements ViewBinding {
    /**
     * Holds whatever view was passed to bind; after inflate this is the parent container, not a
     * view from the layout.
     */
    @androidx.annotation.NonNull
    private final View rootView;

    @androidx.annotation.NonNull
    public final PriceLayout cost;

    @androidx.annotation.NonNull
    public final TextView itemName;

    @androidx.annotation.NonNull
    public final TextView fareType;

    private FlightBasketItemBinding(@androidx.annotation.NonNull View rootView, @androidx.annotation.NonNull PriceLayout cost,
                                    @androidx.annotation.NonNull TextView itemName, @androidx.annotation.NonNull TextView fareType) {
        this.rootView = rootView;
        this.cost = cost;
        this.itemName = itemName;
        this.fareType = fareType;
    }

    @androidx.annotation.NonNull
    public static FlightBasketItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
                                                  @androidx.annotation.NonNull ViewGroup parent) {
        // Checked up front because the layout can only be inflated into a container here.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate with a non-null parent attaches the inflated views to it; the
        // returned view is not used.
        inflater.inflate(R.layout.flight_basket_item, parent);
        // Binds the parent, so the lookups search all of its children; if the parent already holds
        // another view with one of these IDs, that one may be found instead.
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static FlightBasketItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        // A failed lookup breaks out with id still set to the missing view; success returns from
        // inside the block.
        missingId:
        {
            // Checked first, so if the cost and item name views are both missing, the error names
            // the cost ID.
            id = R.id.details_basket_cost;
            PriceLayout cost = ViewBindings.findChildViewById(rootView, id);
            if (cost == null) {
                break missingId;
            }

            id = R.id.details_basket_item_name;
            TextView itemName = ViewBindings.findChildViewById(rootView, id);
            if (itemName == null) {
                break missingId;
            }

            id = R.id.flight_details_fare_type;
            TextView fareType = ViewBindings.findChildViewById(rootView, id);
            if (fareType == null) {
                break missingId;
            }

            // The root is not cast, so any View works as the root here, unlike the bindings that
            // require a specific layout class.
            return new FlightBasketItemBinding(rootView, cost, itemName, fareType);
        }
        // getResourceName turns the numeric ID into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }
}
