/*
 * Declares the abstract data binding base for the lounge passenger item layout, holding five view
 * fields (hint and name text, a LinearLayout, a picture and a PriceLayout) and four bindable
 * inputs: price, currency, passenger and a selection callback. The concrete subclass implements
 * each setter and stores into the protected field; the getters here return that field. Static
 * inflate and bind overloads resolve the travel_extras_lounge_passenger_item layout through
 * ViewDataBinding, falling back to DataBindingUtil's default component, and cast the result to
 * this type.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.ixtabex.core.view.custom.layout.PriceLayout;
import com.ixtabex.mobile.R;
import com.ixtabex.network.model.travelextra.Passenger;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public abstract class TravelExtrasLoungePassengerItemBinding extends ViewDataBinding {

    /**
     * Boxed Float, so price may be null, unlike a primitive float.
     */
    @androidx.databinding.Bindable
    protected Float price;
    @androidx.databinding.Bindable
    protected String currency;
    /**
     * The callback takes a Passenger and a Float, the same types as the passenger and price
     * fields; the getter returns it as last set.
     */
    @androidx.databinding.Bindable
    protected Function2<Passenger, Float, Unit> onPassengerSelection;
    @androidx.databinding.Bindable
    protected Passenger passenger;

    @androidx.annotation.NonNull
    public final TextView passengerHint;

    @androidx.annotation.NonNull
    public final LinearLayout passengerLayout;

    @androidx.annotation.NonNull
    public final TextView passengerName;

    @androidx.annotation.NonNull
    public final ImageView passengerPicture;

    @androidx.annotation.NonNull
    public final PriceLayout passengerPrice;

    /**
     * _localFieldCount is passed straight to ViewDataBinding and sizes how many observable fields
     * the subclass can register; each view argument is stored in its same-named field.
     */
    protected TravelExtrasLoungePassengerItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView passengerHint, LinearLayout passengerLayout, TextView passengerName, ImageView passengerPicture, PriceLayout passengerPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passengerHint = passengerHint;
        this.passengerLayout = passengerLayout;
        this.passengerName = passengerName;
        this.passengerPicture = passengerPicture;
        this.passengerPrice = passengerPrice;
    }

    /**
     * Abstract: each setter's behaviour, including whether it requests a rebind, lives in the
     * subclass.
     */
    public abstract void setPrice(@androidx.annotation.Nullable Float price);

    @androidx.annotation.Nullable
    public Float getPrice() {
        return price;
    }

    public abstract void setCurrency(@androidx.annotation.Nullable String currency);

    @androidx.annotation.Nullable
    public String getCurrency() {
        return currency;
    }

    public abstract void setOnPassengerSelection(@androidx.annotation.Nullable Function2<Passenger, Float, Unit> onPassengerSelection);

    @androidx.annotation.Nullable
    public Function2<Passenger, Float, Unit> getOnPassengerSelection() {
        return onPassengerSelection;
    }

    public abstract void setPassenger(@androidx.annotation.Nullable Passenger passenger);

    @androidx.annotation.Nullable
    public Passenger getPassenger() {
        return passenger;
    }

    @androidx.annotation.NonNull
    public static TravelExtrasLoungePassengerItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        // With no parent, delegates to the component overload, which inflates with a null root and
        // attach false.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static TravelExtrasLoungePassengerItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and keeps the caller's root and attach flag.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TravelExtrasLoungePassengerItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup root, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The type holds only because this layout's registered binding extends this class.
        return ViewDataBinding.inflateInternal(inflater, R.layout.travel_extras_lounge_passenger_item, root, attachToRoot, component);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static TravelExtrasLoungePassengerItemBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.travel_extras_lounge_passenger_item, null, false, component);
    }

    /**
     * Uses the default component; the two-argument form looks up the binding for this layout id
     * and casts it.
     */
    public static TravelExtrasLoungePassengerItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TravelExtrasLoungePassengerItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        return (TravelExtrasLoungePassengerItemBinding)ViewDataBinding.bind(component, view, R.layout.travel_extras_lounge_passenger_item);
    }
}
