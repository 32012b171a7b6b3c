/*
 * Holds direct references to the views of one baggage passenger row, so callers do not repeat ID
 * lookups. Callers either inflate the bag_passenger_item layout through an inflate overload or
 * pass an existing row view to bind. Both paths end in bind, which looks up the divider, infant
 * label, passenger name and price by ID and throws if any of them is absent. The root
 * RelativeLayout also serves as the bagPassengerItemLayout field, so getRoot, getRootLayout and
 * that field all return the same object.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * Baggage passenger item class
 */
public final class BagPassengerItemBinding implements ViewBinding {

    @NonNull
    public final View bagPassengerDivider;

    @NonNull
    public final TextView bagPassengerItemInfantLabel;

    /**
     * Same object as rootView: bind casts the root itself instead of looking up a child.
     */
    @NonNull
    public final RelativeLayout bagPassengerItemLayout;

    @NonNull
    public final TextView bagPassengerItemPaxName;

    @NonNull
    public final TextView bagPassengerItemPrice;

    @NonNull
    private final RelativeLayout rootView;

    private BagPassengerItemBinding(@NonNull RelativeLayout rootView,
            @NonNull View bagPassengerDivider, @NonNull TextView bagPassengerItemInfantLabel,
            @NonNull RelativeLayout bagPassengerItemLayout,
            @NonNull TextView bagPassengerItemPaxName, @NonNull TextView bagPassengerItemPrice) {
        this.rootView = rootView;
        this.bagPassengerDivider = bagPassengerDivider;
        this.bagPassengerItemInfantLabel = bagPassengerItemInfantLabel;
        this.bagPassengerItemLayout = bagPassengerItemLayout;
        this.bagPassengerItemPaxName = bagPassengerItemPaxName;
        this.bagPassengerItemPrice = bagPassengerItemPrice;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    /**
     * Returns rootView typed as RelativeLayout, which saves callers the cast they would need on
     * getRoot.
     */
    @NonNull
    public RelativeLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static BagPassengerItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and no attach, the row is created detached, and no layout params from
        // a parent are applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BagPassengerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false and then adds the view by hand, so bind always
        // receives the row rather than the parent. Passing attachToParent true with a null parent
        // fails with a NullPointerException on addView.
        View root = inflater.inflate(R.layout.bag_passenger_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BagPassengerItemBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block means any failed check falls out to the error below. At that point id
        // still holds the ID of the first view that was not found.
        missingId:
        {
            id = R.id.bag_passenger_divider;
            View bagPassengerDivider = ViewBindings.findChildViewById(rootView, id);
            if (bagPassengerDivider != null) {
                id = R.id.bag_passenger_item_infant_label;
                TextView bagPassengerItemInfantLabel = ViewBindings.findChildViewById(rootView, id);
                if (bagPassengerItemInfantLabel != null) {
                    // The root is cast, not looked up, so a root that is not a RelativeLayout
                    // throws ClassCastException here.
                    RelativeLayout bagPassengerItemLayout = (RelativeLayout) rootView;
                    id = R.id.bag_passenger_item_pax_name;
                    TextView bagPassengerItemPaxName = ViewBindings.findChildViewById(rootView, id);
                    if (bagPassengerItemPaxName != null) {
                        id = R.id.bag_passenger_item_price;
                        TextView bagPassengerItemPrice = ViewBindings.findChildViewById(rootView, id);
                        if (bagPassengerItemPrice != null) {
                            return new BagPassengerItemBinding((RelativeLayout) rootView,
                                    bagPassengerDivider, bagPassengerItemInfantLabel,
                                    bagPassengerItemLayout, bagPassengerItemPaxName,
                                    bagPassengerItemPrice);
                        }
                    }
                }
            }
        }
        // Turns the numeric ID into its resource name, so the message names the missing view
        // instead of showing a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
