/*
 * Binds the passenger_layout_spannable layout, whose root is a FrameLayout, exposing eight child
 * views as typed fields. The inflate overloads create the tree and pass its root to bind. bind
 * checks each ID in the order of the constructor's parameters and builds the binding only when all
 * eight are found, otherwise it throws and names the missing ID.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.BezelImageView;
import com.ixtabex.mobile.R;

public final class PassengerLayoutSpannableBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final FrameLayout rootView;
    /**
     * Bound from guardian_name_et; the field is declared as TextView, so the view must be a
     * TextView or a subclass of it.
     */
    @androidx.annotation.NonNull
    public final TextView guardianName;
    @androidx.annotation.NonNull
    public final TextView passengerAvatarName;
    @androidx.annotation.NonNull
    public final LinearLayout passengerHeader;
    /**
     * Uses the androidx GridLayout, so the element with this ID must be that class, not the
     * platform GridLayout, for the typed assignment in bind to succeed.
     */
    @androidx.annotation.NonNull
    public final GridLayout passengerLayout;
    @androidx.annotation.NonNull
    public final TextView passengerLayoutName;
    @androidx.annotation.NonNull
    public final CardView spannableCard;
    @androidx.annotation.NonNull
    public final BezelImageView personImage;
    /**
     * Declared after personImage, but the constructor takes the chevron before the person image;
     * follow the constructor's order when editing bind.
     */
    @androidx.annotation.NonNull
    public final ImageView spannableChevron;

    /**
     * Parameter order must match the call in bind; three parameters are TextView, so swapping them
     * would compile and mis-wire fields.
     */
    private PassengerLayoutSpannableBinding(@androidx.annotation.NonNull FrameLayout rootView, @androidx.annotation.NonNull TextView guardianNameEt, @androidx.annotation.NonNull TextView passengerAvatarName, @androidx.annotation.NonNull LinearLayout passengerHeader, @androidx.annotation.NonNull GridLayout passengerLayout, @androidx.annotation.NonNull TextView passengerLayoutName, @androidx.annotation.NonNull CardView passengerLayoutSpannableCard, @androidx.annotation.NonNull ImageView passengerLayoutSpannableChevron, @androidx.annotation.NonNull BezelImageView personImageView) {
        this.rootView = rootView;
        this.guardianName = guardianNameEt;
        this.passengerAvatarName = passengerAvatarName;
        this.passengerHeader = passengerHeader;
        this.passengerLayout = passengerLayout;
        this.passengerLayoutName = passengerLayoutName;
        this.spannableCard = passengerLayoutSpannableCard;
        this.spannableChevron = passengerLayoutSpannableChevron;
        this.personImage = personImageView;
    }

    @androidx.annotation.NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PassengerLayoutSpannableBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PassengerLayoutSpannableBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false plus a manual addView keeps root as the inflated FrameLayout that bind
        // expects, rather than parent.
        View root = inflater.inflate(R.layout.passenger_layout_spannable, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PassengerLayoutSpannableBinding bind(@androidx.annotation.NonNull View rootView) {
        // i is updated before each lookup, so it always holds the ID whose lookup just ran and, on
        // failure, the ID that was not found.
        int i = R.id.guardian_name_et;
        TextView guardianNameEt = ViewBindings.findChildViewById(rootView, i);
        if (guardianNameEt != null) {
            i = R.id.passenger_avatar_name;
            TextView passengerAvatarName = ViewBindings.findChildViewById(rootView, i);
            if (passengerAvatarName != null) {
                i = R.id.passenger_header;
                LinearLayout passengerHeader = ViewBindings.findChildViewById(rootView, i);
                if (passengerHeader != null) {
                    i = R.id.passenger_layout;
                    GridLayout passengerLayout = ViewBindings.findChildViewById(rootView, i);
                    if (passengerLayout != null) {
                        i = R.id.passenger_layout_name;
                        TextView passengerLayoutName = ViewBindings.findChildViewById(rootView, i);
                        if (passengerLayoutName != null) {
                            i = R.id.passenger_layout_spannable_card;
                            CardView passengerLayoutSpannableCard = ViewBindings.findChildViewById(rootView, i);
                            if (passengerLayoutSpannableCard != null) {
                                i = R.id.passenger_layout_spannable_chevron;
                                ImageView passengerLayoutSpannableChevron = ViewBindings.findChildViewById(rootView, i);
                                if (passengerLayoutSpannableChevron != null) {
                                    i = R.id.person_image_view;
                                    BezelImageView personImageView = ViewBindings.findChildViewById(rootView, i);
                                    if (personImageView != null) {
                                        // Requires the root to be a FrameLayout; the cast runs
                                        // only after every child is found.
                                        return new PassengerLayoutSpannableBinding((FrameLayout) rootView, guardianNameEt, passengerAvatarName, passengerHeader, passengerLayout, passengerLayoutName, passengerLayoutSpannableCard, passengerLayoutSpannableChevron, personImageView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if person_image_view is the only absent view, all seven earlier lookups
        // pass, i equals R.id.person_image_view, and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
