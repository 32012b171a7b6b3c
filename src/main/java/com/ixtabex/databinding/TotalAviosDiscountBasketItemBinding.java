/*
 * View binding for a basket-item layout holding a PriceLayout for the cost and a TextView for the
 * item name. inflate puts the layout inside a required parent and binds that parent, so the
 * binding's root is the container passed in rather than a view from the layout. bind finds both
 * children by id and throws, naming the first one missing.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

public final class TotalAviosDiscountBasketItemBinding implements androidx.viewbinding.ViewBinding {
    /**
     * Typed as plain View because the root is whatever container was passed in; bind does no cast.
     */
    @androidx.annotation.NonNull
    private final View rootView;
    @androidx.annotation.NonNull
    public final PriceLayout basketCost;
    @androidx.annotation.NonNull
    public final TextView basketItemName;

    private TotalAviosDiscountBasketItemBinding(
            @androidx.annotation.NonNull View rootView,
            @androidx.annotation.NonNull PriceLayout detailsBasketCost,
            @androidx.annotation.NonNull TextView detailsBasketItemName
    ) {
        this.rootView = rootView;
        this.basketCost = detailsBasketCost;
        this.basketItemName = detailsBasketItemName;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TotalAviosDiscountBasketItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.NonNull ViewGroup parent) {
        // Makes a null parent fail at once with the message "parent", even though the annotation
        // already declares it non-null.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // The two-argument inflate attaches the result to parent, so the children are found
        // beneath parent. Calling this twice on one parent adds a second copy, and bind then gets
        // whichever copy the id lookup reaches first.
        inflater.inflate(R.layout.total_avios_discount_basket_item, parent);
        return bind(parent);
    }

    @androidx.annotation.NonNull
    public static TotalAviosDiscountBasketItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Each lookup stores its id first, so a missing view is reported by its resource name.
        int id;
        // On break, id holds the failing lookup's id; details_basket_cost is checked before
        // details_basket_item_name.
        missingId: {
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

            return new TotalAviosDiscountBasketItemBinding(rootView, detailsBasketCost, detailsBasketItemName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
