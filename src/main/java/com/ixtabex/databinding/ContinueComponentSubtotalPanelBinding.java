/*
 * Holds typed references to a subtotal panel: a LinearLayout root with two TextViews for the
 * subtotal text and its price. After inflation, bind looks up both children and fails at once if
 * either is missing. The root serves as both rootView and subTotalGroup.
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

import com.ixtabex.mobile.R;

public final class ContinueComponentSubtotalPanelBinding implements ViewBinding {
    @NonNull
    public final TextView continueComponentSubTotalPrice;
    @NonNull
    public final TextView continueComponentSubTotalText;
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout subTotalGroup;

    /**
     * Private, so instances come only from bind.
     */
    private ContinueComponentSubtotalPanelBinding(@NonNull LinearLayout linearLayout, @NonNull TextView textView, @NonNull TextView textView2, @NonNull LinearLayout linearLayout2) {
        this.rootView = linearLayout;
        this.continueComponentSubTotalPrice = textView;
        this.continueComponentSubTotalText = textView2;
        this.subTotalGroup = linearLayout2;
    }

    @NonNull
    public static ContinueComponentSubtotalPanelBinding bind(@NonNull View view) {
        // id is updated before each lookup, so the exception names the first view that is not
        // found.
        int id = R.id.continue_component_sub_total_price;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.continue_component_sub_total_price);
        if (textView != null) {
            id = R.id.continue_component_sub_total_text;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.continue_component_sub_total_text);
            if (textView2 != null) {
                // The root must itself be a LinearLayout, or the cast throws ClassCastException;
                // that same object fills both rootView and subTotalGroup.
                LinearLayout linearLayout = (LinearLayout) view;
                return new ContinueComponentSubtotalPanelBinding(linearLayout, textView, textView2, linearLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ContinueComponentSubtotalPanelBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflateAttached(layoutInflater, null, false);
    }

    @NonNull
    public static ContinueComponentSubtotalPanelBinding inflateAttached(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflating with attachToParent false lets the parent supply layout params without
        // attaching the view; the add is then done explicitly below.
        View inflate = layoutInflater.inflate(R.layout.continue_component_subtotal_panel, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public LinearLayout getRootLayout() {
        // Returns the same object as getRoot, typed as LinearLayout.
        return this.rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
