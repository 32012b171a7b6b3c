/*
 * Binds the my_trips_contact_info layout: a LinearLayout root holding an email text view, two
 * phone text views and a divider. bind looks up the four children by id in order and returns a
 * binding only when each one is found. The first missing child stops the chain and is named in the
 * thrown exception. inflate leads to the same bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MyTripsContactInfoBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout root;
    @androidx.annotation.NonNull
    public final TextView tripContactEmail;
    @androidx.annotation.NonNull
    public final TextView tripContactPhone;
    @androidx.annotation.NonNull
    public final TextView tripContactPhoneActivated;
    /**
     * Typed as plain View, so a view of any class carrying this id is accepted without a cast.
     */
    @androidx.annotation.NonNull
    public final View tripContactPhoneActivatedDiv;

    /**
     * Called only from bind, after all four lookups have succeeded. Three parameters are TextView,
     * so their order must match bind's argument list, or the fields would silently swap.
     */
    private MyTripsContactInfoBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView tripContactEmail, @androidx.annotation.NonNull TextView tripContactPhone, @androidx.annotation.NonNull TextView tripContactPhoneActivated, @androidx.annotation.NonNull View tripContactPhoneActivatedDiv) {
        this.root = rootView;
        this.tripContactEmail = tripContactEmail;
        this.tripContactPhone = tripContactPhone;
        this.tripContactPhoneActivated = tripContactPhoneActivated;
        this.tripContactPhoneActivatedDiv = tripContactPhoneActivatedDiv;
    }

    @androidx.annotation.NonNull
    public static MyTripsContactInfoBinding bind(@androidx.annotation.NonNull View view) {
        // i holds the id of the view being looked up, for the error message
        int i = R.id.trip_contact_email;
        TextView tripContactEmail = (TextView) ViewBindings.findChildViewById(view, i);
        if (tripContactEmail != null) {
            i = R.id.trip_contact_phone;
            TextView tripContactPhone = (TextView) ViewBindings.findChildViewById(view, i);
            if (tripContactPhone != null) {
                i = R.id.trip_contact_phone_activated;
                TextView tripContactPhoneActivated = (TextView) ViewBindings.findChildViewById(view, i);
                if (tripContactPhoneActivated != null) {
                    i = R.id.trip_contact_phone_activated_div;
                    // This is the last lookup. i has already been set, so a miss here yields a
                    // message naming trip_contact_phone_activated_div.
                    View tripContactPhoneActivatedDiv = ViewBindings.findChildViewById(view, i);
                    if (tripContactPhoneActivatedDiv != null) {
                        // The root cast assumes a LinearLayout root. A root of another class
                        // raises ClassCastException here, after every child has been found.
                        return new MyTripsContactInfoBinding((LinearLayout) view, tripContactEmail, tripContactPhone, tripContactPhoneActivated, tripContactPhoneActivatedDiv);
                    }
                }
            }
        }
        // Any failed check leads here. For example, when only the phone view is missing, i equals
        // R.id.trip_contact_phone, and that resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static MyTripsContactInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        // With no parent, the root gets no parent-derived layout parameters and is not attached
        // anywhere.
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static MyTripsContactInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        View view = layoutInflater.inflate(R.layout.my_trips_contact_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.root;
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return this.root;
    }
}
