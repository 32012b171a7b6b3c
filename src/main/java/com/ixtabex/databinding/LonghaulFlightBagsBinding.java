/*
 * Gives direct access to the views of the long-haul flight bags layout: the baggage policy text,
 * the bags content container, the business bags description, the error message, the restriction
 * text and a special offer banner that has its own nested binding. bind checks every child in a
 * fixed order and throws on the first one missing. The inflate overloads create the layout and
 * hand it to bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtabex.mobile.R;

public final class LonghaulFlightBagsBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    private final ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final TextView baggagePolicy;

    @androidx.annotation.NonNull
    public final LinearLayout bagsContent;

    @androidx.annotation.NonNull
    public final TextView businessBagsDescription;

    @androidx.annotation.NonNull
    public final TextView errorMessage;

    @androidx.annotation.NonNull
    public final TextView flightBagsRestrictionText;

    /**
     * Unlike the other fields, this one is a nested binding built from the banner's root view.
     */
    @androidx.annotation.NonNull
    public final SpecialOfferBannerBinding flightBagsSpecialOfferBanner;

    private LonghaulFlightBagsBinding(@androidx.annotation.NonNull ConstraintLayout rootView, @androidx.annotation.NonNull TextView baggagePolicy, @androidx.annotation.NonNull LinearLayout bagsContent, @androidx.annotation.NonNull TextView businessBagsDescription, @androidx.annotation.NonNull TextView errorMessage, @androidx.annotation.NonNull TextView flightBagsRestrictionText, @androidx.annotation.NonNull SpecialOfferBannerBinding flightBagsSpecialOfferBanner) {
        this.rootView = rootView;
        this.baggagePolicy = baggagePolicy;
        this.bagsContent = bagsContent;
        this.businessBagsDescription = businessBagsDescription;
        this.errorMessage = errorMessage;
        this.flightBagsRestrictionText = flightBagsRestrictionText;
        this.flightBagsSpecialOfferBanner = flightBagsSpecialOfferBanner;
    }

    @androidx.annotation.NonNull
    @Override
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static LonghaulFlightBagsBinding bind(@androidx.annotation.NonNull View view) {
        // id is set before each lookup, so when one returns null, control drops out of the
        // labelled block with id naming the missing view.
        int id;
        missingId: {
            id = R.id.baggage_policy;
            TextView baggagePolicy = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (baggagePolicy != null) {
                id = R.id.bags_content;
                LinearLayout bagsContent = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (bagsContent != null) {
                    id = R.id.business_bags_description;
                    TextView businessBagsDescription = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (businessBagsDescription != null) {
                        id = R.id.error_message;
                        TextView errorMessage = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (errorMessage != null) {
                            id = R.id.flight_bags_restriction_text;
                            TextView flightBagsRestrictionText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (flightBagsRestrictionText != null) {
                                id = R.id.flight_bags_special_offer_banner;
                                // Found as a plain View and then wrapped by
                                // SpecialOfferBannerBinding.bind, which builds the nested binding
                                // from it.
                                View flightBagsSpecialOfferBanner = androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (flightBagsSpecialOfferBanner != null) {
                                    SpecialOfferBannerBinding binding = SpecialOfferBannerBinding.bind(flightBagsSpecialOfferBanner);
                                    // Reached only when all six lookups succeed; the root is cast
                                    // unchecked to ConstraintLayout.
                                    return new LonghaulFlightBagsBinding((ConstraintLayout) view, baggagePolicy, bagsContent, businessBagsDescription, errorMessage, flightBagsRestrictionText, binding);
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if error_message is absent, the first three lookups succeed, id still holds
        // R.id.error_message and the exception message names that resource.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @androidx.annotation.NonNull
    public static LonghaulFlightBagsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and without attaching.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static LonghaulFlightBagsBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false; attaching is left to addView below, which needs a
        // non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.longhaul_flight_bags_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
