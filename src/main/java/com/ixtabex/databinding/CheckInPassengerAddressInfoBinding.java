/*
 * Declares the data binding for the check_in_passenger_details_item_address_info layout. It
 * exposes the five address input fields as FloatLabelView references and holds a bindable
 * CheckInPassengerDetailsItemViewModel. The static factories inflate or bind that single layout
 * id, with the default DataBindingUtil component unless one is passed in. Storing and rebinding a
 * new model is left to the concrete subclass's setViewModel.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

/**
 * Abstract: a subclass provides the constructor arguments and the view-model setter. The field
 * references never change after construction.
 */
public abstract class CheckInPassengerAddressInfoBinding extends ViewDataBinding {
    @NonNull
    public final FloatLabelView addressCityField;
    @NonNull
    public final FloatLabelView addressCountryField;
    @NonNull
    public final FloatLabelView addressLineField;
    @NonNull
    public final FloatLabelView addressPostalField;
    @NonNull
    public final FloatLabelView addressStateSelectorField;
    @Bindable
    protected CheckInPassengerDetailsItemViewModel viewModel;

    @Deprecated
    @NonNull
    public static CheckInPassengerAddressInfoBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent, @Nullable Object component) {
        // Inflates the check_in_passenger_details_item_address_info layout; the type holds only
        // for that layout.
        return inflateInternal(inflater, R.layout.check_in_passenger_details_item_address_info, parent,
                attachToParent, component);
    }

    @Deprecated
    @NonNull
    public static CheckInPassengerAddressInfoBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.check_in_passenger_details_item_address_info, null, false,
                component);
    }

    /**
     * Expects a view that was inflated from check_in_passenger_details_item_address_info, and uses
     * DataBindingUtil's default component, which may be null.
     */
    public static CheckInPassengerAddressInfoBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckInPassengerAddressInfoBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding registered for this layout id is a subclass of this
        // type.
        return (CheckInPassengerAddressInfoBinding) ViewDataBinding.bind(component, view, R.layout.check_in_passenger_details_item_address_info);
    }

    /**
     * Inflates with no parent, so the returned root is unattached and has no parent layout params.
     */
    @NonNull
    public static CheckInPassengerAddressInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckInPassengerAddressInfoBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The five FloatLabelView parameters share one type, so the subclass must pass them in this
     * exact order or fields will point at the wrong inputs without any compile error.
     */
    protected CheckInPassengerAddressInfoBinding(Object component, View view, int localFieldCount, FloatLabelView checkInDestinationAddressCity,
            FloatLabelView checkInDestinationAddressCountry, FloatLabelView checkInDestinationAddressLine,
            FloatLabelView checkInDestinationAddressPostal, FloatLabelView checkInDestinationAddressStateSelector) {
        super(component, view, localFieldCount);
        this.addressCityField = checkInDestinationAddressCity;
        this.addressCountryField = checkInDestinationAddressCountry;
        this.addressLineField = checkInDestinationAddressLine;
        this.addressPostalField = checkInDestinationAddressPostal;
        this.addressStateSelectorField = checkInDestinationAddressStateSelector;
    }

    public abstract void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel Model);

    /**
     * Reads only the protected field, so it reflects whatever the subclass's setViewModel last
     * stored, or null.
     */
    @Nullable
    public CheckInPassengerDetailsItemViewModel getViewModel() {
        return this.viewModel;
    }
}
