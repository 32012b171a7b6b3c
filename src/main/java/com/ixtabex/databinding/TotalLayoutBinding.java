/*
 * Binds the total_layout layout: bind finds a PriceLayout and a title TextView under the
 * LinearLayout root and passes all three to the private constructor. The inflate overloads create
 * the tree and delegate to bind.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

public final class TotalLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final PriceLayout baseSubTotalPrice;

    @NonNull
    public final TextView baseTotalTitle;

    private TotalLayoutBinding(@NonNull LinearLayout rootView, @NonNull PriceLayout baseSubTotalPrice,
            @NonNull TextView baseTotalTitle) {
        this.rootView = rootView;
        this.baseSubTotalPrice = baseSubTotalPrice;
        this.baseTotalTitle = baseTotalTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TotalLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TotalLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is false during inflation, so the parent only supplies layout params. addView
        // then attaches on request and needs a non-null parent.
        View root = inflater.inflate(R.layout.total_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TotalLayoutBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, for the error message below.
        int id;
        // The price is looked up before the title, so when both are missing only
        // base_sub_total_price is named in the error.
        missingId: {
            id = R.id.base_sub_total_price;
            PriceLayout baseSubTotalPrice = ViewBindings.findChildViewById(rootView, R.id.base_sub_total_price);
            if (baseSubTotalPrice == null) {
                break missingId;
            }
            id = R.id.base_total_title;
            TextView baseTotalTitle = ViewBindings.findChildViewById(rootView, R.id.base_total_title);
            if (baseTotalTitle == null) {
                break missingId;
            }

            // Reached only when both lookups succeed; the LinearLayout cast throws
            // ClassCastException for a tree with another root type.
            return new TotalLayoutBinding((LinearLayout) rootView, baseSubTotalPrice, baseTotalTitle);
        }
        // getResourceName maps the int id to its package:type/entry name for the message, for
        // example one ending in id/base_total_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
