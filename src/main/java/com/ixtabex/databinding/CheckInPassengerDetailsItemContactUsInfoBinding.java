/*
 * Abstract data binding base for the check_in_passenger_details_item_contact_us_info layout. It
 * holds the contact-us TextView and its FrameLayout plus a bindable view model, and leaves
 * setViewModel to a subclass. Every static factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with that layout ID; the overloads without a component argument pass
 * DataBindingUtil's default component and delegate to the deprecated ones.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel;

public abstract class CheckInPassengerDetailsItemContactUsInfoBinding extends ViewDataBinding {
    @NonNull
    public final TextView contactUsText;

    @NonNull
    public final FrameLayout contactUs;

    /**
     * Protected so a subclass's setViewModel can assign it; getViewModel only reads it, and it
     * stays null until something sets it.
     */
    @Bindable
    protected CheckInPassengerDetailsItemViewModel viewModel;

    protected CheckInPassengerDetailsItemContactUsInfoBinding(Object _bindingComponent,
                                                              View _root, int _localFieldCount, TextView contactUsText, FrameLayout contactUs) {
        // _localFieldCount is handed to ViewDataBinding, which uses it to size its tracking of
        // observed fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.contactUsText = contactUsText;
        this.contactUs = contactUs;
    }

    public abstract void setViewModel(@Nullable CheckInPassengerDetailsItemViewModel viewModel);

    @Nullable
    public CheckInPassengerDetailsItemViewModel getViewModel() {
        return viewModel;
    }

    @Deprecated
    @NonNull
    public static CheckInPassengerDetailsItemContactUsInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise root only
        // supplies layout params.
        return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_passenger_details_item_contact_us_info, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static CheckInPassengerDetailsItemContactUsInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                                          @Nullable Object component) {
        // No parent is given, so the layout is neither attached nor given layout params from a
        // container.
        return ViewDataBinding.inflateInternal(inflater, R.layout.check_in_passenger_details_item_contact_us_info,
                null, false, component);
    }

    public static CheckInPassengerDetailsItemContactUsInfoBinding bind(@NonNull View view) {
        // Same as the two-argument bind with the default component filled in.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CheckInPassengerDetailsItemContactUsInfoBinding bind(
            @NonNull View view, @Nullable Object component) {
        // The cast holds only if the binding created for this layout ID is of this class; a view
        // from another layout fails here.
        return (CheckInPassengerDetailsItemContactUsInfoBinding) ViewDataBinding.bind(component, view, R.layout.check_in_passenger_details_item_contact_us_info);
    }

    @NonNull
    public static CheckInPassengerDetailsItemContactUsInfoBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static CheckInPassengerDetailsItemContactUsInfoBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
