/*
 * Binds the layout for a passenger's primary mobile phone entry: a country access code field, an
 * area or city code field, a phone number field and a text view for phone number errors. Every
 * factory ends in ViewDataBinding, which inflates or binds that one layout resource. The overloads
 * that take no component pass DataBindingUtil's default component instead. The layout's
 * expressions read the view model held in viewModel, which is null by default.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.view.FloatLabelView;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

public abstract class CheckInPrimaryMobilePhoneInfoBinding extends ViewDataBinding {
    @Bindable
    protected CheckInPassengerDetailsItemViewModel viewModel;
    @NonNull
    public final FloatLabelView areaCityCodeEt;
    @NonNull
    public final FloatLabelView countryAccessCodeSpinner;
    @NonNull
    public final TextView phoneNumberErrorTv;
    @NonNull
    public final FloatLabelView phoneNumberEt;

    /**
     * The four views arrive already resolved from the layout, while _bindingComponent, _root and
     * _localFieldCount go unchanged to ViewDataBinding.
     */
    protected CheckInPrimaryMobilePhoneInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, FloatLabelView areaCityCodeEt, FloatLabelView countryAccessCodeSpinner, TextView phoneNumberErrorTv, FloatLabelView phoneNumberEt) {
        super(_bindingComponent, _root, _localFieldCount);
        this.areaCityCodeEt = areaCityCodeEt;
        this.countryAccessCodeSpinner = countryAccessCodeSpinner;
        this.phoneNumberErrorTv = phoneNumberErrorTv;
        this.phoneNumberEt = phoneNumberEt;
    }

    /**
     * Abstract, so each concrete subclass decides how the new view model is stored and pushed to
     * the views; the annotation allows null.
     */
    public abstract void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel viewModel);

    @Nullable
    public CheckInPassengerDetailsItemViewModel getViewModel() {
        return this.viewModel;
    }

    public static CheckInPrimaryMobilePhoneInfoBinding bind(@NonNull View view) {
        // Uses the default component, so callers need not supply one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckInPrimaryMobilePhoneInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes view was inflated from this same layout resource.
        return (CheckInPrimaryMobilePhoneInfoBinding)ViewDataBinding.bind(component, view, R.layout.check_in_passenger_details_item_primary_mobile_phone_info);
    }

    @NonNull
    public static CheckInPrimaryMobilePhoneInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckInPrimaryMobilePhoneInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // No parent is passed, so the root gets no layout params from a container and is left
        // unattached.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.check_in_passenger_details_item_primary_mobile_phone_info, null, false, component);
    }

    @NonNull
    public static CheckInPrimaryMobilePhoneInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static CheckInPrimaryMobilePhoneInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        // A non-null viewGroup supplies layout params for the root, and attachToRoot decides
        // whether the root is also added to it.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.check_in_passenger_details_item_primary_mobile_phone_info, viewGroup, attachToRoot, component);
    }
}
