/*
 * Wraps an inflated passenger row and holds typed references to its hint text, passenger name,
 * picture and PriceLayout, plus the root LinearLayout. You can inflate the layout through an
 * inflate overload or hand an existing view to bind. Both paths end in bind, which resolves every
 * child by id and only then builds the instance through the private constructor. The references
 * are final, so an instance stays tied to the one view tree it was bound against.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;

public final class BaseLoungePassengerItemBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView baseIncludeHint;

    @NonNull
    public final TextView baseLoungePassengerItemPassengerName;

    @NonNull
    public final ImageView baseLoungePassengerItemPicture;

    @NonNull
    public final PriceLayout baseLoungePassengerItemPriceLayout;

    /**
     * Holds the same object as rootView, because bind casts the root view itself instead of
     * looking up a child. Changes made through either field affect one LinearLayout.
     */
    @NonNull
    public final LinearLayout baseLoungePassengerLayout;

    private BaseLoungePassengerItemBinding(@NonNull LinearLayout rootView,
                                           @NonNull TextView baseIncludeHint,
                                           @NonNull TextView baseLoungePassengerItemPassengerName,
                                           @NonNull ImageView baseLoungePassengerItemPicture,
                                           @NonNull PriceLayout baseLoungePassengerItemPriceLayout,
                                           @NonNull LinearLayout baseLoungePassengerLayout) {
        this.rootView = rootView;
        this.baseIncludeHint = baseIncludeHint;
        this.baseLoungePassengerItemPassengerName = baseLoungePassengerItemPassengerName;
        this.baseLoungePassengerItemPicture = baseLoungePassengerItemPicture;
        this.baseLoungePassengerItemPriceLayout = baseLoungePassengerItemPriceLayout;
        this.baseLoungePassengerLayout = baseLoungePassengerLayout;
    }

    /**
     * Returns the root typed as LinearLayout; getRoot returns the same object as a plain View for
     * the ViewBinding interface.
     */
    @NonNull
    public LinearLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Lookups run in a fixed order and stop at the first miss, so if both the name and picture
     * views are absent, only the name's id reaches the exception. rootView must itself be a
     * LinearLayout, or the casts before the constructor throw ClassCastException.
     */
    @NonNull
    public static BaseLoungePassengerItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A break from this labeled block skips the return and lands on the throw below. A
        // complete set of views returns from inside the block, so the throw is reached only after
        // a failed lookup.
        missingId: {
            id = R.id.base_include_hint;
            TextView baseIncludeHint = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (baseIncludeHint == null) {
                break missingId;
            }

            id = R.id.base_lounge_passenger_item_passenger_name;
            TextView baseLoungePassengerItemPassengerName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (baseLoungePassengerItemPassengerName == null) {
                break missingId;
            }

            id = R.id.base_lounge_passenger_item_picture;
            ImageView baseLoungePassengerItemPicture = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (baseLoungePassengerItemPicture == null) {
                break missingId;
            }

            id = R.id.base_lounge_passenger_item_price_layout;
            PriceLayout baseLoungePassengerItemPriceLayout = (PriceLayout) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (baseLoungePassengerItemPriceLayout == null) {
                break missingId;
            }

            LinearLayout baseLoungePassengerLayout = (LinearLayout) rootView;

            return new BaseLoungePassengerItemBinding((LinearLayout) rootView, baseIncludeHint,
                    baseLoungePassengerItemPassengerName, baseLoungePassengerItemPicture,
                    baseLoungePassengerItemPriceLayout, baseLoungePassengerLayout);
        }
        // id still holds the lookup that failed, and getResourceName turns it into a
        // package:type/entry string that ends in, for example, id/base_include_hint.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static BaseLoungePassengerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLoungePassengerItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
        // parent is passed only so the inflater can derive layout parameters for the root;
        // attaching is left to the addView below.
        View root = inflater.inflate(R.layout.base_lounge_passenter_item, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly. Adding happens before bind, so a missing child still throws after the row is
        // already in parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
