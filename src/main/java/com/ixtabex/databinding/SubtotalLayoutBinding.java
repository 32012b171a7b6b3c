/*
 * Holds the subtotal layout's root LinearLayout and its PriceLayout child, built either by
 * inflating subtotal_layout or by binding an existing view. Both paths end in bind, which is where
 * a missing price view is reported.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SubtotalLayoutBinding implements ViewBinding
{
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final PriceLayout subTotalPrice;
    
    private SubtotalLayoutBinding(@NonNull final LinearLayout rootView, @NonNull final PriceLayout baseSubTotalPrice) {
        this.rootLayout = rootView;
        this.subTotalPrice = baseSubTotalPrice;
    }
    
    @NonNull
    public static SubtotalLayoutBinding bind(@NonNull final View rootView) {
        // Searches only among rootView's children for base_sub_total_price; if it is absent, the
        // NullPointerException below names that resource.
        final PriceLayout priceLayout = (PriceLayout)ViewBindings.findChildViewById(rootView, R.id.base_sub_total_price);
        if (priceLayout != null) {
            // rootView must be a LinearLayout, or this cast throws.
            return new SubtotalLayoutBinding((LinearLayout)rootView, priceLayout);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.base_sub_total_price)));
    }
    
    @NonNull
    public static SubtotalLayoutBinding inflate(@NonNull final LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
    
    @NonNull
    public static SubtotalLayoutBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent, final boolean attachToParent) {
        // Inflated with attach set to false, so the parent only supplies layout params; the add
        // below needs a non-null parent whenever attachToParent is true.
        final View inflate = inflater.inflate(R.layout.subtotal_layout, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }
    
    @NonNull
    public LinearLayout getRootLayout() {
        return this.rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returns the same object as getRootLayout, typed as View for the ViewBinding interface.
        return this.rootLayout;
    }
}
