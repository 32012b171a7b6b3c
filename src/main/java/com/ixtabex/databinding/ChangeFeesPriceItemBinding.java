/*
 * Binds change_fees_price_item, a LinearLayout row with a price TextView and a title TextView. The
 * inflate overloads create the row, optionally attach it, and hand it to bind. bind resolves the
 * price first and then the title, failing fast on the first absent id. The binding stores only
 * these three references.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

public final class ChangeFeesPriceItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final TextView changeFeesPriceItemPrice;
    @androidx.annotation.NonNull
    public final TextView changeFeesPriceItemTitle;
    private ChangeFeesPriceItemBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull TextView changeFeesPriceItemPrice, @androidx.annotation.NonNull TextView changeFeesPriceItemTitle) {
        this.rootView = rootView;
        this.changeFeesPriceItemPrice = changeFeesPriceItemPrice;
        this.changeFeesPriceItemTitle = changeFeesPriceItemTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static ChangeFeesPriceItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Without a parent, the row's root layout params from the XML are not applied until it is
        // later added to a container.
        return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static ChangeFeesPriceItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while attachToRoot is false lets the inflater build layout params for
        // that parent without adding the row; the explicit addView below then attaches it.
        View root = inflater.inflate(R.layout.change_fees_price_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static ChangeFeesPriceItemBinding bind(@androidx.annotation.NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            id = R.id.change_fees_price_item_price;
            // Price is checked before title, so a layout lacking both reports
            // change_fees_price_item_price.
            TextView changeFeesPriceItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (changeFeesPriceItemPrice == null) {
                break missingId;
            }
            id = R.id.change_fees_price_item_title;
            TextView changeFeesPriceItemTitle = ViewBindings.findChildViewById(rootView, id);
            if (changeFeesPriceItemTitle == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so bind only works on a view whose root has that
            // type.
            return new ChangeFeesPriceItemBinding((LinearLayout) rootView, changeFeesPriceItemPrice,
                    changeFeesPriceItemTitle);
        }
        // id here is always the last id assigned before the break, which identifies the view that
        // was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
