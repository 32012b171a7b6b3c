/*
 * Wraps the root LinearLayout of basket_item_divider so callers can reach it through getRoot or
 * the LinearLayout-typed getRootView. The binding looks up no child views. Both inflate overloads
 * end in bind, which only rejects null and casts the view.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

/**
 * A view binding for {@link LinearLayout} for the layout file {@code basket_item_divider.xml}.
 */
public final class BasketItemDividerBinding implements ViewBinding {
    /**
     * The root view of the view binding.
     * <br>
     * You can use {@link #getRoot()} method to get the root view.
     */
    @androidx.annotation.NonNull
    private final LinearLayout rootView;

    private BasketItemDividerBinding(@androidx.annotation.NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @androidx.annotation.NonNull
    public static BasketItemDividerBinding bind(@androidx.annotation.NonNull View view) {
        // A null view throws NullPointerException naming rootView. A non-null view that is not a
        // LinearLayout fails the cast with ClassCastException.
        if (view != null) {
            return new BasketItemDividerBinding((LinearLayout) view);
        }
        throw new NullPointerException("rootView");
    }

    @androidx.annotation.NonNull
    public static BasketItemDividerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @androidx.annotation.NonNull
    public static BasketItemDividerBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Inflates with attach set to false even when attaching, so the returned view is the
        // layout root and not the parent. A non-null viewGroup still supplies layout params for
        // the root.
        View inflate = layoutInflater.inflate(R.layout.basket_item_divider, viewGroup, false);
        if (attachToParent) {
            // viewGroup is Nullable, but attachToParent true with a null viewGroup throws
            // NullPointerException here, so attaching requires a parent.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @androidx.annotation.NonNull
    public LinearLayout getRootView() {
        return this.rootView;
    }

    @Override
    @androidx.annotation.NonNull
    public View getRoot() {
        return this.rootView;
    }
}
