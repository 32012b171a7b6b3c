/*
 * Holds typed references to the views of the check-in destination address layout: five
 * FloatLabelView inputs for city, country, address line, postal code and state, plus a
 * reuse-address CheckBox. Both inflate overloads create the layout and hand its root to bind. bind
 * looks up each child by id in a fixed order and builds the holder only if all six are found;
 * otherwise it throws.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;

public final class CovidAddressBinding implements ViewBinding {

    /**
     * The root view.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The FloatLabelView which indicates the covid_check_in_destination_address_city.
     */
    @NonNull
    public final FloatLabelView addressCity;

    /**
     * The FloatLabelView which indicates the covid_check_in_destination_address_country.
     */
    @NonNull
    public final FloatLabelView addressCountry;

    /**
     * The FloatLabelView which indicates the covid_check_in_destination_address_line.
     */
    @NonNull
    public final FloatLabelView addressLine;

    /**
     * The FloatLabelView which indicates the covid_check_in_destination_address_postal.
     */
    @NonNull
    public final FloatLabelView addressPostal;

    /**
     * The FloatLabelView which indicates the covid_check_in_destination_address_state_selector.
     */
    @NonNull
    public final FloatLabelView addressStateSelector;

    /**
     * The CheckBox which indicates the covid_reuse_address.
     */
    @NonNull
    public final CheckBox reuseAddress;


    /**
     * Private, so instances come only from bind, which has already checked that every argument was
     * found.
     */
    private CovidAddressBinding(@NonNull LinearLayout rootView,
                                @NonNull FloatLabelView covidCheckInDestinationAddressCity,
                                @NonNull FloatLabelView covidCheckInDestinationAddressCountry,
                                @NonNull FloatLabelView covidCheckInDestinationAddressLine,
                                @NonNull FloatLabelView covidCheckInDestinationAddressPostal,
                                @NonNull FloatLabelView covidCheckInDestinationAddressStateSelector,
                                @NonNull CheckBox covidReuseAddress) {
        this.rootLayout = rootView;
        this.addressCity = covidCheckInDestinationAddressCity;
        this.addressCountry = covidCheckInDestinationAddressCountry;
        this.addressLine = covidCheckInDestinationAddressLine;
        this.addressPostal = covidCheckInDestinationAddressPostal;
        this.addressStateSelector = covidCheckInDestinationAddressStateSelector;
        this.reuseAddress = covidReuseAddress;
    }

    /**
     * Returns the same view as getRoot, typed as LinearLayout.
     */
    @NonNull
    public LinearLayout getRootLayout() {
        return rootLayout;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootLayout;
    }

    @NonNull
    public static CovidAddressBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root receives no layout parameters from a container
        // and is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CovidAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attach false makes the inflater return the layout's own root rather than
        // parent, which is the view bind needs, while parent still supplies layout parameters.
        // When attachToParent is true the root is added by hand, so parent must then be non-null.
        View root = inflater.inflate(R.layout.covid_check_in_address_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CovidAddressBinding bind(@NonNull View rootView) {
        int id = 0;
        // The labelled block lets any failed lookup jump straight to the error path, with id still
        // holding the id that was not found. The initial 0 exists only so id is definitely
        // assigned after a break.
        missingId:
        {
            id = R.id.covid_check_in_destination_address_city;
            FloatLabelView addressCity = ViewBindings.findChildViewById(rootView, id);
            if (addressCity == null) {
                break missingId;
            }
            id = R.id.covid_check_in_destination_address_country;
            FloatLabelView addressCountry = ViewBindings.findChildViewById(rootView, id);
            if (addressCountry == null) {
                break missingId;
            }
            id = R.id.covid_check_in_destination_address_line;
            FloatLabelView addressLine = ViewBindings.findChildViewById(rootView, id);
            if (addressLine == null) {
                break missingId;
            }
            id = R.id.covid_check_in_destination_address_postal;
            FloatLabelView addressPostal = ViewBindings.findChildViewById(rootView, id);
            if (addressPostal == null) {
                break missingId;
            }
            id = R.id.covid_check_in_destination_address_state_selector;
            FloatLabelView addressStateSelector = ViewBindings.findChildViewById(rootView, id);
            if (addressStateSelector == null) {
                break missingId;
            }
            id = R.id.covid_reuse_address;
            CheckBox reuseAddress = ViewBindings.findChildViewById(rootView, id);
            if (reuseAddress == null) {
                break missingId;
            }

            // The cast assumes the layout's root is a LinearLayout; any other root type throws
            // ClassCastException here.
            return new CovidAddressBinding((LinearLayout) rootView, addressCity, addressCountry,
                    addressLine, addressPostal, addressStateSelector, reuseAddress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Example: if the postal view is absent, the city, country and line lookups succeed, the
        // fourth breaks out, and the message ends with the full resource name of
        // covid_check_in_destination_address_postal.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
