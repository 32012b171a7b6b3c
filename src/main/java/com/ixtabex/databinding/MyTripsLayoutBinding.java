/*
 * Wraps the tree inflated from R.layout.my_trips_layout in an object with eight typed fields: a
 * description TextView, a ScrollView, a RelativeLayout, a ViewPager with a PagerSlidingTabStrip,
 * and three Buttons. inflate builds the tree and calls bind. bind looks each view up by id and
 * fails fast if any is absent, then casts the root to LinearLayout for the private constructor.
 * All eight views must be present in the tree at once, whatever their visibility, because bind
 * checks each one.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.ixtabex.core.view.custom.view.PagerSlidingTabStrip;
import com.ixtabex.mobile.R;

public final class MyTripsLayoutBinding implements ViewBinding {
    /**
     * The same object bind received; getRoot returns it without wrapping or copying.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView emptyViewDescription;

    @NonNull
    public final ScrollView myTripsEmptyContent;

    @NonNull
    public final Button myTripsFindBtnEmpty;

    @NonNull
    public final Button myTripsFindBtnNotSigned;

    @NonNull
    public final RelativeLayout myTripsNotSignedContent;

    @NonNull
    public final ViewPager myTripsPager;

    @NonNull
    public final Button myTripsSignIn;

    @NonNull
    public final PagerSlidingTabStrip myTripsTabs;

    /**
     * Only bind calls this, after every argument has passed its null check.
     */
    private MyTripsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView emptyViewDescription,
            @NonNull ScrollView myTripsEmptyContent, @NonNull Button myTripsFindBtnEmpty,
            @NonNull Button myTripsFindBtnNotSigned, @NonNull RelativeLayout myTripsNotSignedContent,
            @NonNull ViewPager myTripsPager, @NonNull Button myTripsSignIn,
            @NonNull PagerSlidingTabStrip myTripsTabs) {
        this.rootView = rootView;
        this.emptyViewDescription = emptyViewDescription;
        this.myTripsEmptyContent = myTripsEmptyContent;
        this.myTripsFindBtnEmpty = myTripsFindBtnEmpty;
        this.myTripsFindBtnNotSigned = myTripsFindBtnNotSigned;
        this.myTripsNotSignedContent = myTripsNotSignedContent;
        this.myTripsPager = myTripsPager;
        this.myTripsSignIn = myTripsSignIn;
        this.myTripsTabs = myTripsTabs;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyTripsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent: the root receives no layout params from a container and stays unattached
        // until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyTripsLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false here, so the parent only supplies layout params. addView below
        // attaches only on request and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.my_trips_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyTripsLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message below.
        int id;
        // Any null lookup breaks out of this block to the throw. The return inside is reached only
        // after all eight views are found, and only the first missing id in this order is
        // reported.
        missingId: {
            id = R.id.empty_view_description;
            TextView emptyViewDescription = ViewBindings.findChildViewById(rootView, R.id.empty_view_description);
            if (emptyViewDescription == null) {
                break missingId;
            }
            // Assignments and lookups must stay paired in this order; reordering them would make
            // the error message name a different view from the one missing.
            id = R.id.my_trips_empty_content;
            ScrollView myTripsEmptyContent = ViewBindings.findChildViewById(rootView, R.id.my_trips_empty_content);
            if (myTripsEmptyContent == null) {
                break missingId;
            }
            id = R.id.my_trips_find_btn_empty;
            Button myTripsFindBtnEmpty = ViewBindings.findChildViewById(rootView, R.id.my_trips_find_btn_empty);
            if (myTripsFindBtnEmpty == null) {
                break missingId;
            }
            id = R.id.my_trips_find_btn_not_signed;
            Button myTripsFindBtnNotSigned = ViewBindings.findChildViewById(rootView, R.id.my_trips_find_btn_not_signed);
            if (myTripsFindBtnNotSigned == null) {
                break missingId;
            }
            id = R.id.my_trips_not_signed_content;
            RelativeLayout myTripsNotSignedContent = ViewBindings.findChildViewById(rootView, R.id.my_trips_not_signed_content);
            if (myTripsNotSignedContent == null) {
                break missingId;
            }
            id = R.id.my_trips_pager;
            ViewPager myTripsPager = ViewBindings.findChildViewById(rootView, R.id.my_trips_pager);
            if (myTripsPager == null) {
                break missingId;
            }
            id = R.id.my_trips_sign_in;
            Button myTripsSignIn = ViewBindings.findChildViewById(rootView, R.id.my_trips_sign_in);
            if (myTripsSignIn == null) {
                break missingId;
            }
            id = R.id.my_trips_tabs;
            PagerSlidingTabStrip myTripsTabs = ViewBindings.findChildViewById(rootView, R.id.my_trips_tabs);
            if (myTripsTabs == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException if rootView came from a layout with
            // a different root type.
            return new MyTripsLayoutBinding((LinearLayout) rootView, emptyViewDescription, myTripsEmptyContent,
                    myTripsFindBtnEmpty, myTripsFindBtnNotSigned, myTripsNotSignedContent, myTripsPager,
                    myTripsSignIn, myTripsTabs);
        }
        // Converts the numeric id to its package:type/entry name, so a missing pager gives a
        // message ending in id/my_trips_pager. It is thrown as an unchecked NullPointerException,
        // which callers need not declare.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
