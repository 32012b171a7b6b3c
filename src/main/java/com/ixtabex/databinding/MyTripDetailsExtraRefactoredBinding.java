/*
 * Declares the data-binding type for a trip details list layout: a RecyclerView and an empty-list
 * LinearLayout, plus a bindable MyTripDetailsViewModel variable. Every inflate and bind overload
 * ends in inflateInternal or ViewDataBinding.bind for the same layout resource, and the overloads
 * without a component pass DataBindingUtil's default one. setViewModel is left to a subclass.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.mobile.R;
import com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel;

public abstract class MyTripDetailsExtraRefactoredBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout emptyListHolder;
    @NonNull
    public final RecyclerView list;


    /**
     * _localFieldCount tells the base class how many observable fields a subclass will register.
     */
    protected MyTripDetailsExtraRefactoredBinding(Object _bindingComponent, View _root,
                                                  int _localFieldCount, LinearLayout emptyListHolder,
                                                  RecyclerView list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyListHolder = emptyListHolder;
        this.list = list;
    }

    /**
     * Protected so that the subclass's setViewModel can store into it directly; getViewModel
     * returns whatever was last stored, or null before any call.
     */
    @Bindable
    protected MyTripDetailsViewModel viewModel;


    /**
     * Sets the variable ViewModel
     *
     * @param ViewModel The variable value to set
     */
    public abstract void setViewModel(@Nullable MyTripDetailsViewModel ViewModel);

    /**
     * Gets the variable ViewModel
     *
     * @return The variable value
     */
    @Nullable
    public MyTripDetailsViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public static MyTripDetailsExtraRefactoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default binding component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static MyTripDetailsExtraRefactoredBinding inflate(@NonNull LayoutInflater inflater) {
        // Fills in the default component; the delegate inflates with no parent and without
        // attaching.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static MyTripDetailsExtraRefactoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The type holds only if the layout my_trip_details_extra_refactored produces a binding of
        // this type.
        return inflateInternal(inflater, R.layout.my_trip_details_extra_refactored, root, attachToRoot, bindingComponent);
    }

    @NonNull
    @Deprecated
    public static MyTripDetailsExtraRefactoredBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent with attach false means the result is not attached and receives no layout
        // parameters from a container.
        return inflateInternal(inflater, R.layout.my_trip_details_extra_refactored, null, false, bindingComponent);
    }

    /**
     * Binds an already inflated view using the default component.
     */
    public static MyTripDetailsExtraRefactoredBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyTripDetailsExtraRefactoredBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Works only if the view was inflated from my_trip_details_extra_refactored; the cast
        // fails for a binding of any other layout.
        return (MyTripDetailsExtraRefactoredBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.my_trip_details_extra_refactored);
    }


}
