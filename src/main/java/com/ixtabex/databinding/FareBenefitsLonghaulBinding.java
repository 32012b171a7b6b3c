/*
 * Holds typed references to four title views inside a ScrollView-rooted fare benefits layout: one
 * plain TextView and three VerticalTextView instances. The inflate overloads inflate the layout
 * and pass its root to bind, which looks up the children by id in a fixed order, casts the root to
 * ScrollView and builds the binding. bind can also wrap a root inflated some other way, as long as
 * it holds all four ids.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.VerticalTextView;
import com.ixtabex.mobile.R;

public final class FareBenefitsLonghaulBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootLayout;

    @NonNull
    public final TextView awardedCreditsTitle;

    @NonNull
    public final VerticalTextView fareBenefitLonghaulBusinessFlexTitle;

    @NonNull
    public final VerticalTextView fareBenefitLonghaulFlexTitle;

    @NonNull
    public final VerticalTextView fareBenefitLonghaulLowTitle;

    private FareBenefitsLonghaulBinding(@NonNull ScrollView rootView,
            @NonNull TextView awardedCreditsTitle,
            @NonNull VerticalTextView fareBenefitLonghaulBusinessFlexTitle,
            @NonNull VerticalTextView fareBenefitLonghaulFlexTitle,
            @NonNull VerticalTextView fareBenefitLonghaulLowTitle) {
        this.rootLayout = rootView;
        this.awardedCreditsTitle = awardedCreditsTitle;
        this.fareBenefitLonghaulBusinessFlexTitle = fareBenefitLonghaulBusinessFlexTitle;
        this.fareBenefitLonghaulFlexTitle = fareBenefitLonghaulFlexTitle;
        this.fareBenefitLonghaulLowTitle = fareBenefitLonghaulLowTitle;
    }

    @NonNull
    public ScrollView getRootLayout() {
        // Returns the same ScrollView as getRoot, without the widening to View.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FareBenefitsLonghaulBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the exception can name the missing view.
        int id;
        // Lookups run in the order below and stop at the first missing child, so when several are
        // absent the exception names only the earliest. For example, if the business flex and low
        // titles are both gone, the message names the business flex id.
        missingId: {
            id = R.id.awarded_credits_title;
            TextView awardedCreditsTitle = ViewBindings.findChildViewById(rootView, id);
            if (awardedCreditsTitle == null) {
                break missingId;
            }

            id = R.id.fare_benefit_longhaul_business_flex_title;
            // The generic lookup takes VerticalTextView from the assignment, so a view with this
            // id of another class fails with ClassCastException here rather than yielding null.
            VerticalTextView fareBenefitLonghaulBusinessFlexTitle = ViewBindings.findChildViewById(rootView, id);
            if (fareBenefitLonghaulBusinessFlexTitle == null) {
                break missingId;
            }

            id = R.id.fare_benefit_longhaul_flex_title;
            VerticalTextView fareBenefitLonghaulFlexTitle = ViewBindings.findChildViewById(rootView, id);
            if (fareBenefitLonghaulFlexTitle == null) {
                break missingId;
            }

            id = R.id.fare_benefit_longhaul_low_title;
            VerticalTextView fareBenefitLonghaulLowTitle = ViewBindings.findChildViewById(rootView, id);
            if (fareBenefitLonghaulLowTitle == null) {
                break missingId;
            }

            // The root cast happens only after every child is found, so a missing child is
            // reported ahead of a wrong root type.
            return new FareBenefitsLonghaulBinding((ScrollView) rootView, awardedCreditsTitle,
                    fareBenefitLonghaulBusinessFlexTitle, fareBenefitLonghaulFlexTitle,
                    fareBenefitLonghaulLowTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FareBenefitsLonghaulBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FareBenefitsLonghaulBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.fare_benefits_longhaul_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
