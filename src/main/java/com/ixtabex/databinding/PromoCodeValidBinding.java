/*
 * Holds typed references to an image and a text view inside a ConstraintLayout-rooted promo code
 * layout. The inflate overloads inflate the layout and pass its root to bind, which finds both
 * children by id, casts the root and builds the instance. Fields are final, so a binding always
 * points at the views of one inflated root.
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

public final class PromoCodeValidBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView ivPromoInvalid;

    @NonNull
    public final TextView tvPromoCodeValid;

    private PromoCodeValidBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivPromoInvalid, @NonNull TextView tvPromoCodeValid) {
        this.rootLayout = rootView;
        this.ivPromoInvalid = ivPromoInvalid;
        this.tvPromoCodeValid = tvPromoCodeValid;
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        // Same object as getRoot, typed as ConstraintLayout.
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static PromoCodeValidBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so the exception can name the missing view.
        int id;
        // The image lookup runs first, so when both children are absent the message names
        // iv_promo_invalid.
        missingId: {
            id = R.id.iv_promo_invalid;
            ImageView ivPromoInvalid = ViewBindings.findChildViewById(rootView, id);
            if (ivPromoInvalid == null) {
                break missingId;
            }

            id = R.id.tv_promo_code_valid;
            TextView tvPromoCodeValid = ViewBindings.findChildViewById(rootView, id);
            if (tvPromoCodeValid == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails this cast, which runs only after both
            // children are found.
            return new PromoCodeValidBinding((ConstraintLayout) rootView, ivPromoInvalid,
                    tvPromoCodeValid);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PromoCodeValidBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root stays unattached and gets no container layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PromoCodeValidBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true needs a non-null parent, since addView is called on it directly.
        View root = inflater.inflate(R.layout.promo_code_valid_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
