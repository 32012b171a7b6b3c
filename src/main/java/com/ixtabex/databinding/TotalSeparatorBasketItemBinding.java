/*
 * Wraps a layout whose root is the divider view itself, so rootView and detailsBasketItemDivider
 * hold the same object. inflate creates it unattached, adds it to the parent only when asked, and
 * binds it.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ixtabex.mobile.R;

public final class TotalSeparatorBasketItemBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final View detailsBasketItemDivider;

    private TotalSeparatorBasketItemBinding(@NonNull View view, @NonNull View view2) {
        this.rootView = view;
        this.detailsBasketItemDivider = view2;
    }

    @NonNull
    public static TotalSeparatorBasketItemBinding bind(@NonNull View view) {
        // A null view throws NullPointerException naming rootView; any view type is accepted
        // because no cast is needed.
        if (view != null) {
            return new TotalSeparatorBasketItemBinding(view, view);
        }
        throw new NullPointerException("rootView");
    }

    @NonNull
    public static TotalSeparatorBasketItemBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TotalSeparatorBasketItemBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.total_separator_basket_item, viewGroup, false);
        // With z true the parent must be non-null, or addView throws NullPointerException.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
