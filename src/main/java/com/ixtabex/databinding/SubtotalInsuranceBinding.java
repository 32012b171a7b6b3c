/*
 * Binds the subtotal_insurance_redesigned_layout resource to a RelativeLayout root holding a
 * PriceLayout and a LinearLayout. Inflation always detaches first, attaches by hand when asked,
 * then calls bind. bind requires both views and throws naming the first missing id.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

public final class SubtotalInsuranceBinding implements ViewBinding {

    @androidx.annotation.NonNull
    private final RelativeLayout rootView;

    @androidx.annotation.NonNull
    public final PriceLayout baseSubTotalPrice;

    @androidx.annotation.NonNull
    public final LinearLayout totalGroup;

    private SubtotalInsuranceBinding(@androidx.annotation.NonNull RelativeLayout relativeLayout,
            @androidx.annotation.NonNull PriceLayout priceLayout, @androidx.annotation.NonNull LinearLayout linearLayout) {
        this.rootView = relativeLayout;
        this.baseSubTotalPrice = priceLayout;
        this.totalGroup = linearLayout;
    }

    /**
     * Looks up base_sub_total_price first, then total_group. i keeps the last id tried, so if the
     * price view is missing the error names base_sub_total_price and total_group is never
     * searched.
     */
    @androidx.annotation.NonNull
    public static SubtotalInsuranceBinding bind(@androidx.annotation.NonNull View view) {
        int i = R.id.base_sub_total_price;
        PriceLayout priceLayout = (PriceLayout) ViewBindings.findChildViewById(view, i);
        if (priceLayout != null) {
            i = R.id.total_group;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                return new SubtotalInsuranceBinding((RelativeLayout) view, priceLayout, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @androidx.annotation.NonNull
    public static SubtotalInsuranceBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * A true attachToParent requires a non-null viewGroup. Inflating with attach false means bind
     * receives, and casts to RelativeLayout, the layout's own root rather than the parent.
     */
    @androidx.annotation.NonNull
    public static SubtotalInsuranceBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.subtotal_insurance_redesigned_layout, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the same root as getRoot, typed as RelativeLayout.
     */
    @androidx.annotation.NonNull
    public RelativeLayout getRootLayout() {
        return this.rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }
}
