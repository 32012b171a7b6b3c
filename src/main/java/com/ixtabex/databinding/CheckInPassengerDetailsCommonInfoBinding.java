/*
 * Abstract data binding for the passenger common-info layout, exposing its family name, first name
 * and title fields as FloatLabelView references plus a bindable view model. A concrete subclass
 * implements setViewModel. Every inflate overload reaches ViewDataBinding.inflateInternal with the
 * same layout resource, and the overloads without a component supply DataBindingUtil's default
 * one; bind follows the same pattern through ViewDataBinding.bind.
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

public abstract class CheckInPassengerDetailsCommonInfoBinding extends ViewDataBinding {
    @NonNull
    public final FloatLabelView familyNameField;

    @NonNull
    public final FloatLabelView firstNameField;

    @NonNull
    public final FloatLabelView titleSpinnerField;


    /**
     * Null until a value is stored through setViewModel; getViewModel returns it as is.
     */
    @Bindable
    protected CheckInPassengerDetailsItemViewModel mViewModel;

    /**
     * Parameter order fixes the mapping: familyNameEt, firstNameEt and titleSpinner become
     * familyNameField, firstNameField and titleSpinnerField.
     */
    protected CheckInPassengerDetailsCommonInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                                       FloatLabelView familyNameEt, FloatLabelView firstNameEt, FloatLabelView titleSpinner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.familyNameField = familyNameEt;
        this.firstNameField = firstNameEt;
        this.titleSpinnerField = titleSpinner;
    }

    public abstract void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel viewModel);

    @Nullable
    public CheckInPassengerDetailsItemViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static CheckInPassengerDetailsCommonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckInPassengerDetailsCommonInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, through the overload that passes a null root and false.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static CheckInPassengerDetailsCommonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The type assumes this layout is bound to this class. Inflating some other layout here
        // throws ClassCastException.
        return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_passenger_details_item_common_info, root, attachToRoot, component);
    }

    @NonNull
    @Deprecated
    public static CheckInPassengerDetailsCommonInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with false returns the view detached and without parent layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_passenger_details_item_common_info, null, false, component);
    }

    public static CheckInPassengerDetailsCommonInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckInPassengerDetailsCommonInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The returned ViewDataBinding is cast to this type, so a view bound to some other binding
        // class throws ClassCastException.
        return (CheckInPassengerDetailsCommonInfoBinding)bind(component, view, R.layout.check_in_passenger_details_item_common_info);
    }
}
