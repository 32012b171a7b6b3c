/*
 * Binds a list-item layout rooted in a ConstraintLayout to typed fields for a LinearLayout, a
 * radio button and two text views. The inflate methods create the view tree and pass it to bind.
 * bind looks up each required child by id in a fixed order, then either builds the binding or
 * throws naming the first missing id. The private constructor only stores references, so instances
 * come from bind alone.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixtabex.mobile.R;

public final class ItemAviosPricesPointsBinding implements androidx.viewbinding.ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llMask;

    @NonNull
    public final RadioButton radioButton;

    @NonNull
    public final TextView removeAvios;

    @NonNull
    public final TextView tvPrice;

    private ItemAviosPricesPointsBinding(@NonNull final ConstraintLayout rootView, @NonNull final LinearLayout llMask, @NonNull final RadioButton radioButton, @NonNull final TextView removeAvios, @NonNull final TextView tvPrice) {
        this.rootView = rootView;
        this.llMask = llMask;
        this.radioButton = radioButton;
        this.removeAvios = removeAvios;
        this.tvPrice = tvPrice;
    }

    @NonNull
    public static ItemAviosPricesPointsBinding bind(@NonNull final View rootView) {
        // Set before each lookup so that, when one returns null, the block exits with id naming
        // that view. For example, if ll_mask and radio_button are found but remove_avios is not,
        // id is R.id.remove_avios at the throw.
        int id;
        missingId:
        {
            id = R.id.ll_mask;
            final LinearLayout llMask = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ll_mask);
            if (llMask != null) {
                id = R.id.radio_button;
                final RadioButton radioButton = (RadioButton) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.radio_button);
                if (radioButton != null) {
                    id = R.id.remove_avios;
                    final TextView removeAvios = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.remove_avios);
                    if (removeAvios != null) {
                        id = R.id.tv_price;
                        final TextView tvPrice = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.tv_price);
                        if (tvPrice != null) {
                            // The cast assumes the layout's top view is a ConstraintLayout; any
                            // other root type throws ClassCastException here.
                            return new ItemAviosPricesPointsBinding((ConstraintLayout) rootView, llMask, radioButton, removeAvios, tvPrice);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
        }
        // getResourceName gives the full package:type/entry name that ends the message.
        final String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }

    @NonNull
    public static ItemAviosPricesPointsBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflateWithParent(inflater, null, false);
    }

    @NonNull
    public static ItemAviosPricesPointsBinding inflateWithParent(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater give the root layout params
        // from parent without adding it; attaching, when asked, happens separately below.
        final View view = inflater.inflate(R.layout.item_avios_prices_points, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
