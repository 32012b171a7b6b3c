/*
 * Gives typed access to the views of check_in_passenger_details_item_emergency_contact_info and
 * holds a bindable CheckInPassengerDetailsItemViewModel. These are two FloatLabelView fields, a
 * label TextView, a ConstraintLayout group and a nested CheckInPassengerMobilePhoneInfoBinding.
 * The inflate overloads reach ViewDataBinding.inflateInternal and the bind overloads reach
 * ViewDataBinding.bind, with the short forms adding DataBindingUtil's default component. The model
 * goes in through the abstract setViewModel and comes back out through getViewModel.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

/**
 * Instances come from a subclass through the protected constructor. Outside code obtains them from
 * the static inflate and bind methods.
 */
public abstract class EmergencyContactInfoBinding extends ViewDataBinding {

    /**
     * A binding rather than a view, handed in already built through the constructor. Its own
     * fields give access to the nested views.
     */
    @androidx.annotation.NonNull
    public final CheckInPassengerMobilePhoneInfoBinding emergencyContactInfo;
    @androidx.annotation.NonNull
    public final FloatLabelView passengerDetailsItemContactPersonFamilyName;
    @androidx.annotation.NonNull
    public final FloatLabelView passengerDetailsItemContactPersonFirstName;
    @androidx.annotation.NonNull
    public final ConstraintLayout passengerDetailsItemContactPersonGroup;
    @androidx.annotation.NonNull
    public final TextView passengerDetailsItemContactPersonLabel;
    /**
     * The field is named mViewModel while the accessors use viewModel. getViewModel reads this
     * field and returns null until it is assigned.
     */
    @androidx.databinding.Bindable
    protected CheckInPassengerDetailsItemViewModel mViewModel;

    protected EmergencyContactInfoBinding(Object bindingComponent, View root, int localFieldCount, CheckInPassengerMobilePhoneInfoBinding emergencyContactInfo, FloatLabelView passengerDetailsItemContactPersonFamilyName, FloatLabelView passengerDetailsItemContactPersonFirstName, ConstraintLayout passengerDetailsItemContactPersonGroup, TextView passengerDetailsItemContactPersonLabel) {
        super(bindingComponent, root, localFieldCount);
        this.emergencyContactInfo = emergencyContactInfo;
        this.passengerDetailsItemContactPersonFamilyName = passengerDetailsItemContactPersonFamilyName;
        this.passengerDetailsItemContactPersonFirstName = passengerDetailsItemContactPersonFirstName;
        this.passengerDetailsItemContactPersonGroup = passengerDetailsItemContactPersonGroup;
        this.passengerDetailsItemContactPersonLabel = passengerDetailsItemContactPersonLabel;
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static EmergencyContactInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The type holds only while this layout is a data binding layout generating a subclass of
        // this class.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.check_in_passenger_details_item_emergency_contact_info, viewGroup, attachToRoot, component);
    }

    /**
     * Delegates to the two-argument overload, giving no parent, no attachment and the default
     * component.
     */
    @androidx.annotation.NonNull
    public static EmergencyContactInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated emergency contact info layout, or
     * ViewDataBinding.bind cannot produce this type.
     */
    public static EmergencyContactInfoBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.Nullable
    public CheckInPassengerDetailsItemViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * Subclasses keep the model in mViewModel and request a rebind, and may also pass it to the
     * nested binding.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable CheckInPassengerDetailsItemViewModel checkinpassengerdetailsitemviewmodel);

    @Deprecated
    public static EmergencyContactInfoBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast holds only when the binding found for this layout ID extends this class.
        return (EmergencyContactInfoBinding) ViewDataBinding.bind(component, view, R.layout.check_in_passenger_details_item_emergency_contact_info);
    }

    @androidx.annotation.NonNull
    public static EmergencyContactInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Adds DataBindingUtil's default component and forwards to the deprecated four-argument
        // overload.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static EmergencyContactInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root that has no parent layout
        // params.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.check_in_passenger_details_item_emergency_contact_info, null, false, component);
    }
}
