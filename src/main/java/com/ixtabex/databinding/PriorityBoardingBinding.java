/*
 * Wraps an inflated RelativeLayout and holds typed references to six required children: a continue
 * component, two text views, a scroll view, a tab strip and a wrapping view pager. Inflation
 * creates the tree and hands it to bind, which looks up each child by id in turn. Bind builds the
 * instance only when every child is present; otherwise it throws with the resource name of the
 * first missing id. The fields are final and set once, so callers can use them without null
 * checks.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.ContinueComponent;
import com.ixtabex.core.view.custom.WrappingViewPager;
import com.ixtabex.core.view.custom.view.PagerSlidingTabStrip;
import com.ixtabex.mobile.R;

/**
 * A view binding class for the layout priority_boarding_layout.xml.
 */
public final class PriorityBoardingBinding implements ViewBinding {

    /**
     * The root layout for the XML file build binding class.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ContinueComponent doneAction;
    @NonNull
    public final TextView priorityBoardingDescription;
    @NonNull
    public final ScrollView priorityBoardingScrollView;
    @NonNull
    public final PagerSlidingTabStrip priorityBoardingSegmentTabs;
    @NonNull
    public final TextView priorityBoardingTermsAndConditionTextView;
    @NonNull
    public final WrappingViewPager priorityBoardingViewPager;

    /**
     * Private so that instances come only from bind, after each lookup has succeeded.
     */
    private PriorityBoardingBinding(@NonNull RelativeLayout rootView, @NonNull ContinueComponent doneAction, @NonNull TextView priorityBoardingDescription, @NonNull ScrollView priorityBoardingScrollView, @NonNull PagerSlidingTabStrip priorityBoardingSegmentTabs, @NonNull TextView priorityBoardingTermsAndConditionTextView, @NonNull WrappingViewPager priorityBoardingViewPager) {
        this.rootView = rootView;
        this.doneAction = doneAction;
        this.priorityBoardingDescription = priorityBoardingDescription;
        this.priorityBoardingScrollView = priorityBoardingScrollView;
        this.priorityBoardingSegmentTabs = priorityBoardingSegmentTabs;
        this.priorityBoardingTermsAndConditionTextView = priorityBoardingTermsAndConditionTextView;
        this.priorityBoardingViewPager = priorityBoardingViewPager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns the same root as getRoot, typed as RelativeLayout.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static PriorityBoardingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent, so the root is neither attached nor given layout params from a
        // container.
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static PriorityBoardingBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach; addView below attaches when asked. That path needs a
        // non-null parent whenever attachToParent is true.
        View rootView = inflater.inflate(R.layout.priority_boarding_layout, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        return bind(rootView);
    }

    @NonNull
    public static PriorityBoardingBinding bind(@NonNull View rootView) {
        // Tracks the id of the first missing view for the error message.
        int id;
        // Lookups run in field order and each sets id first. The first null breaks out and skips
        // the rest, so with both the tabs and the pager absent, the error names
        // priority_boarding_segment_tabs.
        missingId:
        {
            id = R.id.done_action;
            // The search runs beneath rootView, so each child must sit inside this layout. The
            // result type comes from the assignment, so a view of another class with this id
            // throws ClassCastException.
            ContinueComponent doneAction = ViewBindings.findChildViewById(rootView, id);
            if (doneAction == null) {
                break missingId;
            }

            id = R.id.priority_boarding_description;
            TextView priorityBoardingDescription = ViewBindings.findChildViewById(rootView, id);
            if (priorityBoardingDescription == null) {
                break missingId;
            }

            id = R.id.priority_boarding_scroll_view;
            ScrollView priorityBoardingScrollView = ViewBindings.findChildViewById(rootView, id);
            if (priorityBoardingScrollView == null) {
                break missingId;
            }

            id = R.id.priority_boarding_segment_tabs;
            PagerSlidingTabStrip priorityBoardingSegmentTabs = ViewBindings.findChildViewById(rootView, id);
            if (priorityBoardingSegmentTabs == null) {
                break missingId;
            }

            id = R.id.priority_boarding_terms_and_condition_text_view;
            TextView priorityBoardingTermsAndConditionTextView = ViewBindings.findChildViewById(rootView, id);
            if (priorityBoardingTermsAndConditionTextView == null) {
                break missingId;
            }

            id = R.id.priority_boarding_view_pager;
            WrappingViewPager priorityBoardingViewPager = ViewBindings.findChildViewById(rootView, id);
            if (priorityBoardingViewPager == null) {
                break missingId;
            }

            // The root cast requires a RelativeLayout at the top of the layout.
            return new PriorityBoardingBinding((RelativeLayout) rootView, doneAction, priorityBoardingDescription, priorityBoardingScrollView, priorityBoardingSegmentTabs, priorityBoardingTermsAndConditionTextView, priorityBoardingViewPager);
        }
        // Only reached through a break, with id naming the view that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
