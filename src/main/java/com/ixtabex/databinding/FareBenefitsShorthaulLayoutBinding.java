/*
 * Binds the shorthaul fare benefits layout, whose root is a ScrollView, to one TextView and three
 * VerticalTextView fields. inflate creates the view tree from the layout resource and passes it to
 * bind. bind looks up each child by ID in turn and calls the private constructor only after all
 * four are found. A returned binding therefore always has every field set; otherwise bind throws
 * naming the missing ID.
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

public final class FareBenefitsShorthaulLayoutBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final TextView awardedCreditsTitle;

    @NonNull
    public final VerticalTextView fareBenefitShorthaulAerspaceTitle;

    @NonNull
    public final VerticalTextView fareBenefitShorthaulFlexTitle;

    @NonNull
    public final VerticalTextView fareBenefitShorthaulPlusTitle;

    /**
     * The three VerticalTextView parameters share a type, so their order must match the call in
     * bind or the wrong views would be bound without a compile error.
     */
    private FareBenefitsShorthaulLayoutBinding(@NonNull ScrollView rootView, @NonNull TextView awardedCreditsTitle, @NonNull VerticalTextView fareBenefitShorthaulAerspaceTitle, @NonNull VerticalTextView fareBenefitShorthaulFlexTitle, @NonNull VerticalTextView fareBenefitShorthaulPlusTitle) {
        this.rootView = rootView;
        this.awardedCreditsTitle = awardedCreditsTitle;
        this.fareBenefitShorthaulAerspaceTitle = fareBenefitShorthaulAerspaceTitle;
        this.fareBenefitShorthaulFlexTitle = fareBenefitShorthaulFlexTitle;
        this.fareBenefitShorthaulPlusTitle = fareBenefitShorthaulPlusTitle;
    }

    @NonNull
    public ScrollView getRootView() {
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FareBenefitsShorthaulLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FareBenefitsShorthaulLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind always receives the inflated root itself. Attaching, if
        // requested, happens on the next line and needs a non-null parent.
        View root = inflater.inflate(R.layout.fare_benefits_shorthaul_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FareBenefitsShorthaulLayoutBinding bind(@NonNull View rootView) {
        // id is reassigned before every lookup, so on failure it still holds the ID of the first
        // child that was not found, which the exception below reports.
        int id = R.id.awarded_credits_title;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            id = R.id.fare_benefit_shorthaul_aerspace_title;
            VerticalTextView verticalTextView = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
            if (verticalTextView != null) {
                id = R.id.fare_benefit_shorthaul_flex_title;
                VerticalTextView verticalTextView2 = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
                if (verticalTextView2 != null) {
                    id = R.id.fare_benefit_shorthaul_plus_title;
                    VerticalTextView verticalTextView3 = (VerticalTextView) ViewBindings.findChildViewById(rootView, id);
                    if (verticalTextView3 != null) {
                        // The root is cast to ScrollView; a different root type throws
                        // ClassCastException rather than the missing-view error.
                        return new FareBenefitsShorthaulLayoutBinding((ScrollView) rootView, textView, verticalTextView, verticalTextView2, verticalTextView3);
                    }
                }
            }
        }
        // getResourceName turns the failing numeric id into a readable resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
