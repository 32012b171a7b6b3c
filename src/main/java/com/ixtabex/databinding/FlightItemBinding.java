/*
 * Abstract data binding for the flight_item layout that exposes a TextView, an ImageView and a
 * bindable JourneyTitleItem. The inflate overloads funnel into ViewDataBinding.inflateInternal and
 * the bind overloads into ViewDataBinding.bind. The shorter forms supply DataBindingUtil's default
 * component, and the inflate forms without a parent also pass a null parent. The model is set
 * through the abstract setViewModel and read back with getViewModel.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.viewmodel.JourneyTitleItem;
import com.ixtabex.mobile.R;

public abstract class FlightItemBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView flightIconItem;
    @androidx.annotation.NonNull
    public final ImageView flightIconTick;
    /**
     * Backs getViewModel and stays null until it is assigned. The Bindable annotation marks it as
     * a data binding property.
     */
    @androidx.databinding.Bindable
    protected JourneyTitleItem viewModel;

    protected FlightItemBinding(Object bindingComponent, View root, int localFieldCount, TextView flightIconItem, ImageView flightIconTick) {
        super(bindingComponent, root, localFieldCount);
        this.flightIconItem = flightIconItem;
        this.flightIconTick = flightIconTick;
    }

    /**
     * Core inflate overload that the three-argument form reaches. The root is attached to
     * viewGroup only when attachToRoot is true.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static FlightItemBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The type holds only while flight_item is a data binding layout whose binding extends
        // this class.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.flight_item, viewGroup, attachToRoot, component);
    }

    /**
     * Delegates to the two-argument overload, giving no parent, no attachment and the default
     * component.
     */
    @androidx.annotation.NonNull
    public static FlightItemBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated flight_item layout for ViewDataBinding.bind to
     * build this binding.
     */
    public static FlightItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.Nullable
    public JourneyTitleItem getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so the subclass decides how the item is applied to the views. The parameter is
     * annotated Nullable.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable JourneyTitleItem journeytitleitem);

    @Deprecated
    public static FlightItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast holds only when the binding found for the flight_item layout ID extends this
        // class.
        return (FlightItemBinding) ViewDataBinding.bind(component, view, R.layout.flight_item);
    }

    @androidx.annotation.NonNull
    public static FlightItemBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static FlightItemBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root that has no parent layout
        // params.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.flight_item, null, false, component);
    }
}
