/*
 * Gives typed access to a passenger details screen. bind locates a content RelativeLayout, a
 * ViewPager2, a TabLayout and a circular ProgressBar under a LinearLayout root, and stores them in
 * a holder with final fields. The inflate overloads inflate the layout and pass it to bind, so
 * both entry points fail with the same missing-view exception.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.ixtabex.mobile.R;
import com.google.android.material.tabs.TabLayout;

public final class PassengerDetailsLayoutBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    public final RelativeLayout baseBookFragmentContent;

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ViewPager2 passengerDetailsPager;

    @NonNull
    public final TabLayout passengerDetailsTabs;

    @NonNull
    public final ProgressBar progressCircular;

    private PassengerDetailsLayoutBinding(@NonNull LinearLayout rootView2, @NonNull RelativeLayout baseBookFragmentContent2, @NonNull ViewPager2 passengerDetailsPager2, @NonNull TabLayout passengerDetailsTabs2, @NonNull ProgressBar progressCircular2) {
        this.rootView = rootView2;
        this.baseBookFragmentContent = baseBookFragmentContent2;
        this.passengerDetailsPager = passengerDetailsPager2;
        this.passengerDetailsTabs = passengerDetailsTabs2;
        this.progressCircular = progressCircular2;
    }

    @NonNull
    public static PassengerDetailsLayoutBinding bind(@NonNull View rootView2) {
        // i tracks the ID being searched, so if both the pager and the tabs are missing, only
        // passenger_details_pager is named, because it is checked first.
        int i = R.id.base_book_fragment_content;
        RelativeLayout baseBookFragmentContent2 = (RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.base_book_fragment_content);
        if (baseBookFragmentContent2 != null) {
            i = R.id.passenger_details_pager;
            ViewPager2 passengerDetailsPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.passenger_details_pager);
            if (passengerDetailsPager2 != null) {
                i = R.id.passenger_details_tabs;
                TabLayout passengerDetailsTabs2 = (TabLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.passenger_details_tabs);
                if (passengerDetailsTabs2 != null) {
                    i = R.id.progress_circular;
                    ProgressBar progressCircular2 = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(rootView2, R.id.progress_circular);
                    if (progressCircular2 != null) {
                        // The root is cast to LinearLayout only after all four lookups succeed;
                        // another root type throws ClassCastException here.
                        return new PassengerDetailsLayoutBinding((LinearLayout) rootView2, baseBookFragmentContent2, passengerDetailsPager2, passengerDetailsTabs2, progressCircular2);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView2.getResources().getResourceName(i)));
    }

    @NonNull
    public static PassengerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PassengerDetailsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, then added to parent when asked, so
        // attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.passenger_details_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout so callers need no cast.
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
