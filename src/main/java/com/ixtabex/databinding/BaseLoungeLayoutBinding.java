/*
 * Binds the lounge layout's RelativeLayout root and its required child views (two text views, a
 * tab strip, a view pager and a done action) into one object with public final fields. Callers
 * either inflate the layout through one of the two inflate overloads or pass an already inflated
 * view to bind. Both paths end in bind, which looks up every child by id before the private
 * constructor runs. A binding is therefore only ever built with all its views present; otherwise
 * bind throws before any object exists.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.WrappingViewPager;
import com.ixtabex.core.view.custom.view.PagerSlidingTabStrip;
import com.ixtabex.mobile.R;

public final class BaseLoungeLayoutBinding implements ViewBinding {

    @NonNull
    public final TextView baseLoungeInfantsTextView;

    @NonNull
    public final PagerSlidingTabStrip baseLoungeSegmentTabs;

    @NonNull
    public final TextView baseLoungeTermsAndConditionTextView;

    @NonNull
    public final WrappingViewPager baseLoungeViewPager;

    @NonNull
    public final ContinueComponent doneAction;

    /**
     * Returned by getRoot. bind casts the view it receives to RelativeLayout, so the layout's root
     * must be one.
     */
    @NonNull
    private final RelativeLayout rootView;

    private BaseLoungeLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView baseLoungeInfantsTextView, @NonNull PagerSlidingTabStrip baseLoungeSegmentTabs,
            @NonNull TextView baseLoungeTermsAndConditionTextView,
            @NonNull WrappingViewPager baseLoungeViewPager,
            @NonNull ContinueComponent doneAction) {
        this.rootView = rootView;
        this.baseLoungeInfantsTextView = baseLoungeInfantsTextView;
        this.baseLoungeSegmentTabs = baseLoungeSegmentTabs;
        this.baseLoungeTermsAndConditionTextView = baseLoungeTermsAndConditionTextView;
        this.baseLoungeViewPager = baseLoungeViewPager;
        this.doneAction = doneAction;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLoungeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the parent only supplies layout params; attaching happens
        // separately below. If attachToParent is true, parent must be non-null or addView throws.
        View root = inflater.inflate(R.layout.base_lounge_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLoungeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container until it is
        // added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLoungeLayoutBinding bind(@NonNull View rootView) {
        // Tracks the id of the view being looked up so a missing one can be reported
        int id;
        // Each lookup stores its id before searching. The first null result breaks out of this
        // block with id still naming the missing view. For example, if the tab strip is absent, id
        // holds R.id.base_lounge_segment_tabs and the remaining three lookups never run.
        missingId: {
            id = R.id.base_lounge_infants_text_view;
            TextView baseLoungeInfantsTextView = ViewBindings.findChildViewById(rootView, id);
            if (baseLoungeInfantsTextView == null) {
                break missingId;
            }

            id = R.id.base_lounge_segment_tabs;
            PagerSlidingTabStrip baseLoungeSegmentTabs = ViewBindings.findChildViewById(rootView, id);
            if (baseLoungeSegmentTabs == null) {
                break missingId;
            }

            id = R.id.base_lounge_terms_and_condition_text_view;
            TextView baseLoungeTermsAndConditionTextView = ViewBindings.findChildViewById(rootView, id);
            if (baseLoungeTermsAndConditionTextView == null) {
                break missingId;
            }

            id = R.id.base_lounge_view_pager;
            WrappingViewPager baseLoungeViewPager = ViewBindings.findChildViewById(rootView, id);
            if (baseLoungeViewPager == null) {
                break missingId;
            }

            id = R.id.done_action;
            ContinueComponent doneAction = ViewBindings.findChildViewById(rootView, id);
            if (doneAction == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. The cast throws ClassCastException if
            // rootView is not a RelativeLayout.
            return new BaseLoungeLayoutBinding((RelativeLayout) rootView, baseLoungeInfantsTextView,
                    baseLoungeSegmentTabs, baseLoungeTermsAndConditionTextView, baseLoungeViewPager,
                    doneAction);
        }
        // getResourceName turns the missing id into its full package:type/entry name, so the
        // exception message points at the exact view in the layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
