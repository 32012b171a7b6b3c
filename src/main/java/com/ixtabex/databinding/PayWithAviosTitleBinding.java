/*
 * Binds a small ConstraintLayout-rooted layout holding two images and a text label, exposing each
 * as a final field. inflate creates the tree and hands its root to bind, which finds each child by
 * id and builds the binding only when all three are present, throwing otherwise.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class PayWithAviosTitleBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAvios;

    @NonNull
    public final ImageView imgAviosArrow;

    @NonNull
    public final TextView payWithAvios;

    /**
     * Private; bind is its only caller, so every field is a view that was found.
     */
    private PayWithAviosTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgAvios, @NonNull ImageView imgAviosArrow,
            @NonNull TextView payWithAvios) {
        this.rootView = rootView;
        this.imgAvios = imgAvios;
        this.imgAviosArrow = imgAviosArrow;
        this.payWithAvios = payWithAvios;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayWithAviosTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayWithAviosTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the new root; attaching, if asked, is
        // done by addView below.
        View root = inflater.inflate(R.layout.pay_with_avios_title, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayWithAviosTitleBinding bind(@NonNull View rootView) {
        // Looks up each required view; the first missing one breaks out with its id for the error.
        int id;
        missingId: {
            id = R.id.img_avios;
            // The target type is inferred from the variable, so a view with this id but another
            // class throws ClassCastException here.
            ImageView imgAvios = ViewBindings.findChildViewById(rootView, id);
            if (imgAvios == null) {
                break missingId;
            }

            id = R.id.img_avios_arrow;
            ImageView imgAviosArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgAviosArrow == null) {
                break missingId;
            }

            id = R.id.pay_with_avios;
            TextView payWithAvios = ViewBindings.findChildViewById(rootView, id);
            if (payWithAvios == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout or this cast throws.
            return new PayWithAviosTitleBinding((ConstraintLayout) rootView, imgAvios, imgAviosArrow, payWithAvios);
        }
        // id holds whichever lookup failed last; with the arrow image missing, the message names
        // R.id.img_avios_arrow.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
