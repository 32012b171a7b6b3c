/*
 * Wraps one inflated view tree in an object with a typed field for each of eleven views, so
 * callers reach them without repeated findViewById calls. Either inflate overload builds the tree
 * from R.layout.aerclub_details_address_layout and passes it to bind. bind looks up the eleven
 * child views by id, casts the root to LinearLayout and hands everything to the private
 * constructor. bind can also be called directly on a tree inflated elsewhere. An instance holds
 * only references, set once and never reassigned, so it stays tied to the one tree it was built
 * from.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class AerclubDetailsAddressLayoutBinding implements ViewBinding {
    /**
     * Kept private and returned through getRoot, which the ViewBinding interface requires; it is
     * the same object passed to bind, not a copy.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field points at a view inside rootView's tree, so setting text or listeners
     * through it changes what is on screen.
     */
    @NonNull
    public final FloatLabelView aerclubDetailsAddress1;

    @NonNull
    public final FloatLabelView aerclubDetailsAddress2;

    @NonNull
    public final FloatLabelView aerclubDetailsCity;

    @NonNull
    public final FloatLabelView aerclubDetailsConfirmEmailEt;

    @NonNull
    public final FloatLabelView aerclubDetailsCountry;

    @NonNull
    public final FloatLabelView aerclubDetailsEmailEt;

    @NonNull
    public final CheckBox aerclubDetailsOfferReceivingCheckBox;

    @NonNull
    public final TextView aerclubDetailsOfferReceivingText;

    @NonNull
    public final FloatLabelView aerclubDetailsPhoneType;

    @NonNull
    public final FloatLabelView aerclubDetailsState;

    @NonNull
    public final FloatLabelView aerclubDetailsZip;

    private AerclubDetailsAddressLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull FloatLabelView aerclubDetailsAddress1, @NonNull FloatLabelView aerclubDetailsAddress2,
            @NonNull FloatLabelView aerclubDetailsCity, @NonNull FloatLabelView aerclubDetailsConfirmEmailEt,
            @NonNull FloatLabelView aerclubDetailsCountry, @NonNull FloatLabelView aerclubDetailsEmailEt,
            @NonNull CheckBox aerclubDetailsOfferReceivingCheckBox,
            @NonNull TextView aerclubDetailsOfferReceivingText, @NonNull FloatLabelView aerclubDetailsPhoneType,
            @NonNull FloatLabelView aerclubDetailsState, @NonNull FloatLabelView aerclubDetailsZip) {
        this.rootView = rootView;
        this.aerclubDetailsAddress1 = aerclubDetailsAddress1;
        this.aerclubDetailsAddress2 = aerclubDetailsAddress2;
        this.aerclubDetailsCity = aerclubDetailsCity;
        this.aerclubDetailsConfirmEmailEt = aerclubDetailsConfirmEmailEt;
        this.aerclubDetailsCountry = aerclubDetailsCountry;
        this.aerclubDetailsEmailEt = aerclubDetailsEmailEt;
        this.aerclubDetailsOfferReceivingCheckBox = aerclubDetailsOfferReceivingCheckBox;
        this.aerclubDetailsOfferReceivingText = aerclubDetailsOfferReceivingText;
        this.aerclubDetailsPhoneType = aerclubDetailsPhoneType;
        this.aerclubDetailsState = aerclubDetailsState;
        this.aerclubDetailsZip = aerclubDetailsZip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AerclubDetailsAddressLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no layout params from a container and is not attached;
        // the caller must add getRoot() to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AerclubDetailsAddressLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, even when a parent is given, so the parent
        // only supplies layout params and attaching happens below. A true attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.aerclub_details_address_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AerclubDetailsAddressLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message below.
        int id;
        // Labeled block: any failed lookup breaks out, skipping the return, and control falls to
        // the throw below. Lookups run in a fixed order and stop at the first miss, so only one
        // missing id is ever reported.
        missingId: {
            // Set before the lookup, not after; otherwise a break would leave id naming the
            // previous view and the message would blame the wrong one.
            id = R.id.aerclub_details_address1;
            FloatLabelView aerclubDetailsAddress1 = ViewBindings.findChildViewById(rootView, R.id.aerclub_details_address1);
            if (aerclubDetailsAddress1 == null) {
                break missingId;
            }
            id = R.id.aerclub_details_address2;
            FloatLabelView aerclubDetailsAddress2 = ViewBindings.findChildViewById(rootView, R.id.aerclub_details_address2);
            if (aerclubDetailsAddress2 == null) {
                break missingId;
            }
            id = R.id.aerclub_details_city;
            FloatLabelView aerclubDetailsCity = ViewBindings.findChildViewById(rootView, R.id.aerclub_details_city);
            if (aerclubDetailsCity == null) {
                break missingId;
            }
            id = R.id.aerclub_details_confirm_email_et;
            FloatLabelView aerclubDetailsConfirmEmailEt = ViewBindings.findChildViewById(rootView, R.id.aerclub_details_confirm_email_et);
            if (aerclubDetailsConfirmEmailEt == null) {
                break missingId;
            }
            id = R.id.aerclub_details_country;
            FloatLabelView aerclubDetailsCountry = ViewBindings.findChildViewById(rootView, R.id.aerclub_details_country);
            if (aerclubDetailsCountry == null) {
                break missingId;
            }
            id = R.id.aerclub_details_email_et;
            FloatLabelView aerclubDetailsEmailEt = ViewBindings.findChildViewById(rootView, R.id.aerclub_details_email_et);
            if (aerclubDetailsEmailEt == null) {
                break missingId;
            }
            id = R.id.aerclub_details_offer_receiving_check_box;
            CheckBox aerclubDetailsOfferReceivingCheckBox = ViewBindings.findChildViewById(rootView, R.id.aerclub_details_offer_receiving_check_box);
            if (aerclubDetailsOfferReceivingCheckBox == null) {
                break missingId;
            }
            id = R.id.aerclub_details_offer_receiving_text;
            TextView aerclubDetailsOfferReceivingText = ViewBindings.findChildViewById(rootView, R.id.aerclub_details_offer_receiving_text);
            if (aerclubDetailsOfferReceivingText == null) {
                break missingId;
            }
            id = R.id.aerclub_details_phone_type;
            FloatLabelView aerclubDetailsPhoneType = ViewBindings.findChildViewById(rootView, R.id.aerclub_details_phone_type);
            if (aerclubDetailsPhoneType == null) {
                break missingId;
            }
            id = R.id.aerclub_details_state;
            FloatLabelView aerclubDetailsState = ViewBindings.findChildViewById(rootView, R.id.aerclub_details_state);
            if (aerclubDetailsState == null) {
                break missingId;
            }
            id = R.id.aerclub_details_zip;
            FloatLabelView aerclubDetailsZip = ViewBindings.findChildViewById(rootView, R.id.aerclub_details_zip);
            if (aerclubDetailsZip == null) {
                break missingId;
            }

            // Reached only when all eleven lookups returned non-null. The cast throws
            // ClassCastException if bind was given a tree whose root is not a LinearLayout.
            return new AerclubDetailsAddressLayoutBinding((LinearLayout) rootView, aerclubDetailsAddress1,
                    aerclubDetailsAddress2, aerclubDetailsCity, aerclubDetailsConfirmEmailEt, aerclubDetailsCountry,
                    aerclubDetailsEmailEt, aerclubDetailsOfferReceivingCheckBox, aerclubDetailsOfferReceivingText,
                    aerclubDetailsPhoneType, aerclubDetailsState, aerclubDetailsZip);
        }
        // getResourceName turns the int id into its package:type/entry form, so a missing zip view
        // yields a message ending in id/aerclub_details_zip.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
