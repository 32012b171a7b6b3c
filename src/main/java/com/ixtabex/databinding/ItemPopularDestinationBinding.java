/*
 * Caches the views of a popular-destination card: a city image, city and country texts, a divider
 * and a ShimmerFrameLayout container, under a CardView root. bind finds each child by id and
 * throws naming the first one absent; the inflate overloads build the card, attach it on request
 * and then bind it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class ItemPopularDestinationBinding implements ViewBinding {
    /**
     * Held as CardView; bind casts the root, so the root must be a CardView.
     */
    @androidx.annotation.NonNull
    private final CardView rootView;

    @androidx.annotation.NonNull
    public final View divider;

    @androidx.annotation.NonNull
    public final ImageView imgCity;

    @androidx.annotation.NonNull
    public final TextView itemPopularDestinationCountry;

    /**
     * A ShimmerFrameLayout from the Facebook shimmer library, looked up like the plain views; bind
     * only fetches it and starts no animation.
     */
    @androidx.annotation.NonNull
    public final ShimmerFrameLayout shimmerViewContainer;

    @androidx.annotation.NonNull
    public final TextView tvCity;

    private ItemPopularDestinationBinding(@androidx.annotation.NonNull CardView rootView,
            @androidx.annotation.NonNull View divider, @androidx.annotation.NonNull ImageView imgCity,
            @androidx.annotation.NonNull TextView itemPopularDestinationCountry,
            @androidx.annotation.NonNull ShimmerFrameLayout shimmerViewContainer,
            @androidx.annotation.NonNull TextView tvCity) {
        this.rootView = rootView;
        this.divider = divider;
        this.imgCity = imgCity;
        this.itemPopularDestinationCountry = itemPopularDestinationCountry;
        this.shimmerViewContainer = shimmerViewContainer;
        this.tvCity = tvCity;
    }

    /**
     * Same object as getRoot, typed as CardView.
     */
    @androidx.annotation.NonNull
    public CardView getRootCardView() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ItemPopularDestinationBinding bind(@androidx.annotation.NonNull View rootView) {
        int id;
        missingId: {
            // The generic divider id is searched only below this card's root, so a divider
            // elsewhere in the window is not picked up.
            id = R.id.divider;
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.img_city;
            ImageView imgCity = ViewBindings.findChildViewById(rootView, id);
            if (imgCity == null) {
                break missingId;
            }

            id = R.id.item_popular_destination_country;
            TextView itemPopularDestinationCountry = ViewBindings.findChildViewById(rootView, id);
            if (itemPopularDestinationCountry == null) {
                break missingId;
            }

            id = R.id.shimmer_view_container;
            ShimmerFrameLayout shimmerViewContainer = ViewBindings.findChildViewById(rootView, id);
            if (shimmerViewContainer == null) {
                break missingId;
            }

            id = R.id.tv_city;
            TextView tvCity = ViewBindings.findChildViewById(rootView, id);
            if (tvCity == null) {
                break missingId;
            }

            return new ItemPopularDestinationBinding((CardView) rootView, divider, imgCity,
                    itemPopularDestinationCountry, shimmerViewContainer, tvCity);
        }
        // Reached only through a break, with id set to the lookup that failed; the resource name
        // goes into a NullPointerException instead of a partial binding being returned.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static ItemPopularDestinationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Builds an unattached card with no parent to supply layout params.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ItemPopularDestinationBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater,
            @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent without attaching so that parent can supply layout params;
        // addView follows only when attachToParent is true, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.item_popular_destination, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
