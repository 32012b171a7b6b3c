/*
 * Declares the views and the view-model slot of the US primary phone number layout, along with
 * static ways to obtain a binding for it. inflate creates the layout, and bind wraps a view that
 * already exists. Both return what ViewDataBinding produces for that layout id, cast to this type.
 * The view fields are set once in the constructor; only mViewModel changes afterwards.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.checkin.view.uct.SingleFieldPhoneNumber;
import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

/**
 * Data-binding base for the US primary phone number layout. Subclasses supply setViewModel and
 * observe mViewModel.
 */
public abstract class CheckInPassengerUsPhoneNumberInfoBinding extends ViewDataBinding {
    /**
     * This is the binding of a nested layout, not a plain view; that layout's own views are
     * reached through it.
     */
    @androidx.annotation.NonNull
    public final CheckInPrimaryMobilePhoneInfoBinding primaryNumber;
    @androidx.annotation.NonNull
    public final SingleFieldPhoneNumber primaryNumberField;
    @androidx.annotation.NonNull
    public final TextView primaryNumberTitle;
    @androidx.annotation.NonNull
    public final ConstraintLayout usPrimaryPhoneNumber;
    @androidx.databinding.Bindable
    protected CheckInPassengerDetailsItemViewModel mViewModel;

    /**
     * _localFieldCount goes to the base class, which uses it for the number of sources it
     * observes. The parameter primaryNumberSingleField is stored in primaryNumberField.
     */
    protected CheckInPassengerUsPhoneNumberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CheckInPrimaryMobilePhoneInfoBinding primaryNumber
            , SingleFieldPhoneNumber primaryNumberSingleField
            , TextView primaryNumberTitle
            , ConstraintLayout usPrimaryPhoneNumber
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.primaryNumber = primaryNumber;
        this.primaryNumberField = primaryNumberSingleField;
        this.primaryNumberTitle = primaryNumberTitle;
        this.usPrimaryPhoneNumber = usPrimaryPhoneNumber;
    }

    @androidx.annotation.NonNull
    public static CheckInPassengerUsPhoneNumberInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean
            attachToRoot) {
        // Uses the default component; the deprecated overload below takes the component
        // explicitly.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CheckInPassengerUsPhoneNumberInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean
            attachToRoot, @androidx.annotation.Nullable Object component) {
        // inflateInternal inflates this layout and builds its binding. root and attachToRoot have
        // their usual LayoutInflater meaning.
        return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_passenger_details_item_us_primary_phone_number_info, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    public static CheckInPassengerUsPhoneNumberInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CheckInPassengerUsPhoneNumberInfoBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // With no parent and no attachment, the root view gets no layout params from a container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_passenger_details_item_us_primary_phone_number_info, null, false, component);
    }

    public static CheckInPassengerUsPhoneNumberInfoBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckInPassengerUsPhoneNumberInfoBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast assumes view is the root of this layout; ViewDataBinding.bind resolves the
        // binding from the layout id.
        return (CheckInPassengerUsPhoneNumberInfoBinding) ViewDataBinding.bind(component, view, R.layout.check_in_passenger_details_item_us_primary_phone_number_info);
    }

    @androidx.annotation.Nullable
    public CheckInPassengerDetailsItemViewModel getViewModel() {
        // Returns null until setViewModel has been given a model.
        return mViewModel;
    }

    public abstract void setViewModel(@androidx.annotation.Nullable CheckInPassengerDetailsItemViewModel mViewModel);
}
