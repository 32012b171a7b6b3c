/*
 * Declares the typed data-binding class for the residence-info section of a check-in passenger
 * details item: seven view fields plus a bindable view model that a concrete subclass sets through
 * setViewModel. Every inflate overload ends in ViewDataBinding.inflateInternal with the
 * check_in_passenger_details_item_residence_info layout, and every bind overload ends in
 * ViewDataBinding.bind with the same layout id. The data binding library therefore picks the
 * concrete instance from that layout id. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

public abstract class CheckInPassengerDetailsResidenceInfoBinding extends ViewDataBinding {

    @NonNull
    public final FloatLabelView passengerDetailsCitizenship;

    @NonNull
    public final TextView passengerDetailsCitizenshipHeader;

    @NonNull
    public final SwitchCompat passengerDetailsItemCanadianResidentSwitch;

    @NonNull
    public final TextView passengerDetailsItemResidencyTitle;

    @NonNull
    public final FloatLabelView passengerDetailsLandedCardSelector;

    @NonNull
    public final FloatLabelView residenceCountryEt;

    @NonNull
    public final FloatLabelView residenceNumber;

    @Bindable
    protected CheckInPassengerDetailsItemViewModel viewModel;

    protected CheckInPassengerDetailsResidenceInfoBinding(Object _bindingComponent, View _root,
            int _localFieldCount, FloatLabelView passengerDetailsCitizenship,
            TextView passengerDetailsCitizenshipHeader,
            SwitchCompat passengerDetailsItemCanadianResidentSwitch,
            TextView passengerDetailsItemResidencyTitle,
            FloatLabelView passengerDetailsLandedCardSelector,
            FloatLabelView residenceCountryEt, FloatLabelView residenceNumber) {
        // The component, root and count of observed local fields go to ViewDataBinding. The views
        // arrive already resolved from the layout, so this constructor only stores them.
        super(_bindingComponent, _root, _localFieldCount);
        this.passengerDetailsCitizenship = passengerDetailsCitizenship;
        this.passengerDetailsCitizenshipHeader = passengerDetailsCitizenshipHeader;
        this.passengerDetailsItemCanadianResidentSwitch = passengerDetailsItemCanadianResidentSwitch;
        this.passengerDetailsItemResidencyTitle = passengerDetailsItemResidencyTitle;
        this.passengerDetailsLandedCardSelector = passengerDetailsLandedCardSelector;
        this.residenceCountryEt = residenceCountryEt;
        this.residenceNumber = residenceNumber;
    }

    /**
     * Implemented by the layout's concrete binding class, which decides how a new model is stored
     * and rebound.
     */
    public abstract void setViewModel(
            @Nullable CheckInPassengerDetailsItemViewModel viewModel);

    @Nullable
    public CheckInPassengerDetailsItemViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static CheckInPassengerDetailsResidenceInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckInPassengerDetailsResidenceInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckInPassengerDetailsResidenceInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
            @Nullable Object component) {
        // attachToRoot is passed straight to the inflater rather than handled by a separate
        // addView as in the plain view-binding classes.
        return ViewDataBinding.<CheckInPassengerDetailsResidenceInfoBinding>inflateInternal(inflater, R.layout.check_in_passenger_details_item_residence_info, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CheckInPassengerDetailsResidenceInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and detached, so the root view gets no parent-derived layout
        // params.
        return ViewDataBinding.<CheckInPassengerDetailsResidenceInfoBinding>inflateInternal(inflater, R.layout.check_in_passenger_details_item_residence_info, null, false, component);
    }

    public static CheckInPassengerDetailsResidenceInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckInPassengerDetailsResidenceInfoBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The view must come from this layout: the library builds the binding from the layout id
        // given here, and the cast narrows its ViewDataBinding result.
        return (CheckInPassengerDetailsResidenceInfoBinding)bind(component, view, R.layout.check_in_passenger_details_item_residence_info);
    }
}
