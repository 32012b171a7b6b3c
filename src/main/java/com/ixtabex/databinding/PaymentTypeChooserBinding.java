/*
 * Binds payment_type_chooser, whose root is a RadioGroup holding a card RadioButton and a Revolut
 * RadioButton. bind looks up the two buttons by id and exposes the root twice, as getRoot and as
 * paymentType. A missing button stops binding with a NullPointerException naming its resource.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class PaymentTypeChooserBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final RadioGroup rootView;

    @androidx.annotation.NonNull
    public final RadioButton paymentCard;

    @androidx.annotation.NonNull
    public final RadioButton paymentRevolut;

    /**
     * Refers to the same RadioGroup object as rootView, so checked-state listeners set through
     * either reference act on one group.
     */
    @androidx.annotation.NonNull
    public final RadioGroup paymentType;

    private PaymentTypeChooserBinding(@androidx.annotation.NonNull RadioGroup rootView, @androidx.annotation.NonNull RadioButton paymentCard, @androidx.annotation.NonNull RadioButton paymentRevolut, @androidx.annotation.NonNull RadioGroup paymentType) {
        this.rootView = rootView;
        this.paymentCard = paymentCard;
        this.paymentRevolut = paymentRevolut;
        this.paymentType = paymentType;
    }

    @Override
    @androidx.annotation.NonNull
    public RadioGroup getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PaymentTypeChooserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static PaymentTypeChooserBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // The chooser is inflated unattached and added by hand, so getRoot returns the group
        // itself and not parent.
        View root = inflater.inflate(R.layout.payment_type_chooser, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PaymentTypeChooserBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.payment_card;
            // Only the two buttons need lookups; the group is the root, so it can never be
            // reported missing.
            RadioButton paymentCard = ViewBindings.findChildViewById(rootView, id);
            if (paymentCard == null) {
                break missingId;
            }

            id = R.id.payment_revolut;
            RadioButton paymentRevolut = ViewBindings.findChildViewById(rootView, id);
            if (paymentRevolut == null) {
                break missingId;
            }

            // Reuses the root instead of searching for it, because the group carrying the
            // payment_type id is the layout's root view.
            RadioGroup paymentType = (RadioGroup) rootView;

            return new PaymentTypeChooserBinding((RadioGroup) rootView, paymentCard, paymentRevolut,
                    paymentType);
        }
        // Reached only when a button lookup breaks out, so id is payment_card or payment_revolut,
        // whichever failed first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
