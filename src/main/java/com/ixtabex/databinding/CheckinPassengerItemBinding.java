package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.mobile.R;

/**
 * A view binding implementation of R.layout.checkin_passenger_item
 * to directly access Views in a type safe way.
 */
public final class CheckinPassengerItemBinding implements ViewBinding {

    /**
     * The backing LinearLayout implementation of
     * R.layout.checkin_passenger_item
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each field is guaranteed non-null by bind(), which throws before construction if any of
     * these views is missing.
     */
    @NonNull
    public final CheckBox checkinPassengerItemCheckbox;

    @NonNull
    public final TextView checkinPassengerItemCovidRequirements;

    @NonNull
    public final ImageView checkinPassengerItemIcon;

    @NonNull
    public final TextView checkinPassengerItemName;

    @NonNull
    public final TextView checkinPassengerItemStateText;

    private CheckinPassengerItemBinding(
            @NonNull LinearLayout rootView,
            @NonNull CheckBox checkinPassengerItemCheckbox,
            @NonNull TextView checkinPassengerItemCovidRequirements,
            @NonNull ImageView checkinPassengerItemIcon, @NonNull TextView checkinPassengerItemName,
            @NonNull TextView checkinPassengerItemStateText) {
        this.rootView = rootView;
        this.checkinPassengerItemCheckbox = checkinPassengerItemCheckbox;
        this.checkinPassengerItemCovidRequirements = checkinPassengerItemCovidRequirements;
        this.checkinPassengerItemIcon = checkinPassengerItemIcon;
        this.checkinPassengerItemName = checkinPassengerItemName;
        this.checkinPassengerItemStateText = checkinPassengerItemStateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckinPassengerItemBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout params from a container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new view hierarchy from the specified xml resource. Throws
     * {@link NullPointerException} if {@code parent} is null.
     *
     * @param inflater The layout inflater used to inflate the new hierarchy.
     * @param parent Optional view to be the parent of the generated hierarchy.
     * @param attachToParent Whether the inflated hierarchy should be attached to
     *                       the parent view. If false, parent is only used to create
     *                       the correct subclass of LayoutParams for the root view in the XML.
     */
    @NonNull
    public static CheckinPassengerItemBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view by hand when attachToParent is set; parent
        // must be non-null in that case or addView throws.
        View root = inflater.inflate(R.layout.checkin_passenger_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the given {@link View} to the associated fields of the layout class. Throws
     * {@link NullPointerException} if {@code rootView} has missing views.
     *@param rootView The view that was inflated from the layout resource
     */
    @NonNull
    public static CheckinPassengerItemBinding bind(@NonNull View rootView) {
        int id;
        // The views are looked up in a fixed order, and id is updated before each lookup, so the
        // error message names the first missing view in that order.
        missingId: {
            id = R.id.checkin_passenger_item_checkbox;
            CheckBox checkinPassengerItemCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (checkinPassengerItemCheckbox == null) {
                break missingId;
            }

            id = R.id.checkin_passenger_item_covid_requirements;
            TextView checkinPassengerItemCovidRequirements = ViewBindings.findChildViewById(rootView, id);
            if (checkinPassengerItemCovidRequirements == null) {
                break missingId;
            }

            id = R.id.checkin_passenger_item_icon;
            ImageView checkinPassengerItemIcon = ViewBindings.findChildViewById(rootView, id);
            if (checkinPassengerItemIcon == null) {
                break missingId;
            }

            id = R.id.checkin_passenger_item_name;
            TextView checkinPassengerItemName = ViewBindings.findChildViewById(rootView, id);
            if (checkinPassengerItemName == null) {
                break missingId;
            }

            id = R.id.checkin_passenger_item_state_text;
            TextView checkinPassengerItemStateText = ViewBindings.findChildViewById(rootView, id);
            if (checkinPassengerItemStateText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout; a layout with another root type throws
            // ClassCastException here.
            return new CheckinPassengerItemBinding((LinearLayout) rootView, checkinPassengerItemCheckbox,
                    checkinPassengerItemCovidRequirements, checkinPassengerItemIcon,
                    checkinPassengerItemName, checkinPassengerItemStateText);
        }
        // Reached only through a break from a failed lookup. The id is turned into its resource
        // name so the message can name the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
