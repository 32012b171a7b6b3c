/*
 * Binds travel_extra_new_design, a card whose CardView root also serves as
 * travelExtraItemContainer and holds a check icon, a service logo, and the name, description and
 * price texts. The inflate overloads inflate the card, optionally attach it, and pass it to bind.
 * bind resolves the check icon first, then takes the container from the root, then looks up
 * description, logo, name and price in that order. Any missing child aborts with an exception
 * naming its id, so a returned binding always carries six non-null views besides the root.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class TravelExtraNewDesignBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final CardView rootView;
    @androidx.annotation.NonNull
    public final AppCompatImageView travelExtraCheck;
    /**
     * Refers to the same object as rootView, so changing the container's elevation or background
     * changes the root card itself.
     */
    @androidx.annotation.NonNull
    public final CardView travelExtraItemContainer;
    @androidx.annotation.NonNull
    public final AppCompatTextView travelExtrasServiceDescription;
    @androidx.annotation.NonNull
    public final ImageView travelExtrasServiceLogo;
    @androidx.annotation.NonNull
    public final TextView travelExtrasServiceName;
    @androidx.annotation.NonNull
    public final TextView travelExtrasServicePrice;
    private TravelExtraNewDesignBinding(@androidx.annotation.NonNull CardView rootView, @androidx.annotation.NonNull AppCompatImageView travelExtraCheck, @androidx.annotation.NonNull CardView travelExtraItemContainer, @androidx.annotation.NonNull AppCompatTextView travelExtrasServiceDescription, @androidx.annotation.NonNull ImageView travelExtrasServiceLogo, @androidx.annotation.NonNull TextView travelExtrasServiceName, @androidx.annotation.NonNull TextView travelExtrasServicePrice) {
        this.rootView = rootView;
        this.travelExtraCheck = travelExtraCheck;
        this.travelExtraItemContainer = travelExtraItemContainer;
        this.travelExtrasServiceDescription = travelExtrasServiceDescription;
        this.travelExtrasServiceLogo = travelExtrasServiceLogo;
        this.travelExtrasServiceName = travelExtrasServiceName;
        this.travelExtrasServicePrice = travelExtrasServicePrice;
    }

    @Override
    @androidx.annotation.NonNull
    public CardView getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static TravelExtraNewDesignBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static TravelExtraNewDesignBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The card is inflated with attachToRoot false so the CardView comes back directly;
        // addView then attaches it when asked, which needs parent to be non-null.
        View root = inflater.inflate(R.layout.travel_extra_new_design, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static TravelExtraNewDesignBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.travel_extra_check;
            // The check icon must be an AppCompatImageView; it is the first required view, so a
            // layout without it reports travel_extra_check before the other ids are checked.
            AppCompatImageView travelExtraCheck = ViewBindings.findChildViewById(rootView, id);
            if (travelExtraCheck == null) {
                break missingId;
            }

            // The container is the root card itself, so no lookup is done and it can never be the
            // reported missing view.
            CardView travelExtraItemContainer = (CardView) rootView;

            id = R.id.travel_extras_service_description;
            AppCompatTextView travelExtrasServiceDescription = ViewBindings.findChildViewById(rootView, id);
            if (travelExtrasServiceDescription == null) {
                break missingId;
            }

            id = R.id.travel_extras_service_logo;
            // Logo is checked after description; with both absent, the message names
            // travel_extras_service_description, because the first failure stops the search.
            ImageView travelExtrasServiceLogo = ViewBindings.findChildViewById(rootView, id);
            if (travelExtrasServiceLogo == null) {
                break missingId;
            }

            id = R.id.travel_extras_service_name;
            TextView travelExtrasServiceName = ViewBindings.findChildViewById(rootView, id);
            if (travelExtrasServiceName == null) {
                break missingId;
            }

            id = R.id.travel_extras_service_price;
            TextView travelExtrasServicePrice = ViewBindings.findChildViewById(rootView, id);
            if (travelExtrasServicePrice == null) {
                break missingId;
            }

            // The root cast to CardView is the same one used for the container above, so a
            // non-CardView root already fails at that earlier cast.
            return new TravelExtraNewDesignBinding((CardView) rootView, travelExtraCheck,
                    travelExtraItemContainer, travelExtrasServiceDescription, travelExtrasServiceLogo,
                    travelExtrasServiceName, travelExtrasServicePrice);
        }
        // id is left at whichever lookup failed; for example, if only the price is absent, the
        // four earlier lookups succeed and the message names travel_extras_service_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
