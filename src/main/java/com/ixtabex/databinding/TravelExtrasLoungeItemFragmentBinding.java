/*
 * Declares the typed view fields for the lounge item layout and the static factories that produce
 * them. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with the lounge item layout id, and the result is cast to this abstract
 * type, so the concrete class comes from the data binding runtime. Overloads without a component
 * argument use DataBindingUtil.getDefaultComponent().
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.mobile.R;
import com.daimajia.slider.library.SliderLayout;

public abstract class TravelExtrasLoungeItemFragmentBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final View baseLoungeItemLoungeWrapper;

    @androidx.annotation.NonNull
    public final RecyclerView passengers;

    @androidx.annotation.NonNull
    public final TextView price;

    @androidx.annotation.NonNull
    public final TextView productDescription;

    @androidx.annotation.NonNull
    public final TextView productTitle;

    @androidx.annotation.NonNull
    public final SliderLayout slider;


    /**
     * Called by a concrete binding with the views it looked up. _localFieldCount is the number of
     * observable fields that subclass tracks.
     */
    protected TravelExtrasLoungeItemFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, View baseLoungeItemLoungeWrapper, RecyclerView passengers, TextView price, TextView productDescription, TextView productTitle, SliderLayout slider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.baseLoungeItemLoungeWrapper = baseLoungeItemLoungeWrapper;
        this.passengers = passengers;
        this.price = price;
        this.productDescription = productDescription;
        this.productTitle = productTitle;
        this.slider = slider;
    }

    @androidx.annotation.NonNull
    public static TravelExtrasLoungeItemFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, through the overload that takes a
        // component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TravelExtrasLoungeItemFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TravelExtrasLoungeItemFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The type holds only while the layout R.layout.travel_extras_lounge_item_fragment is the
        // one this class is built for.
        return ViewDataBinding.inflateInternal(inflater, R.layout.travel_extras_lounge_item_fragment, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TravelExtrasLoungeItemFragmentBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        // No parent and no attaching, so the caller must add the returned root to a container
        // itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.travel_extras_lounge_item_fragment, null, false, component);
    }

    /**
     * Works on a view that is already inflated. The view must come from this layout, because the
     * runtime chooses the binding class by layout id.
     */
    public static TravelExtrasLoungeItemFragmentBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TravelExtrasLoungeItemFragmentBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // The cast relies on the runtime returning a binding for the lounge item layout id passed
        // here.
        return (TravelExtrasLoungeItemFragmentBinding) ViewDataBinding.bind(component, view, R.layout.travel_extras_lounge_item_fragment);
    }
}
