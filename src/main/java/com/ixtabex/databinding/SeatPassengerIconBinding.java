/*
 * Provides typed access to the six views of a passenger icon row in seat selection, along with
 * factory methods that inflate or bind seat_passenger_icon_layout through ViewDataBinding. The
 * shown passenger is kept in the bindable passenger field and read back through getPassenger. A
 * subclass implements setPassenger. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;

import app.booking.viewmodel.Passenger2;

public abstract class SeatPassengerIconBinding extends ViewDataBinding {
    @NonNull
    public final ImageView passengerIconItemArrow;
    @NonNull
    public final TextView passengerIconItemName;
    @NonNull
    public final TextView passengerIconItemNameOpt;
    @NonNull
    public final TextView passengerIconItemNumberBags;
    @NonNull
    public final TextView passengerIconDescription;
    @NonNull
    public final ImageView passengerSeatIcon;
    @Bindable
    protected Passenger2 passenger;

    /**
     * The arguments are matched by position, so callers must pass the description first, then the
     * arrow, the name, the optional name, the bag count and the seat icon.
     */
    protected SeatPassengerIconBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView passengerIconDescription, ImageView passengerIconItemArrow, TextView passengerIconItemName, TextView passengerIconItemNameOpt, TextView passengerIconItemNumberBags, ImageView passengerSeatIcon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passengerIconDescription = passengerIconDescription;
        this.passengerIconItemArrow = passengerIconItemArrow;
        this.passengerIconItemName = passengerIconItemName;
        this.passengerIconItemNameOpt = passengerIconItemNameOpt;
        this.passengerIconItemNumberBags = passengerIconItemNumberBags;
        this.passengerSeatIcon = passengerSeatIcon;
    }

    @NonNull
    public static SeatPassengerIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; attachToRoot decides whether the view is added to root or
        // root only supplies layout params.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SeatPassengerIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The result is the binding registered for seat_passenger_icon_layout, which must be a
        // subclass of this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.seat_passenger_icon_layout, root, attachToRoot, component);
    }

    @NonNull
    public static SeatPassengerIconBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static SeatPassengerIconBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, so the caller must add getRoot() to a view hierarchy.
        return ViewDataBinding.inflateInternal(inflater, R.layout.seat_passenger_icon_layout, null, false, component);
    }

    public static SeatPassengerIconBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SeatPassengerIconBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only for a view inflated from seat_passenger_icon_layout.
        return (SeatPassengerIconBinding) ViewDataBinding.bind(component, view, R.layout.seat_passenger_icon_layout);
    }

    @Nullable
    public Passenger2 getPassenger() {
        // Null until setPassenger is given a non-null passenger.
        return this.passenger;
    }

    /**
     * Each concrete subclass defines how the passenger reaches the views.
     */
    public abstract void setPassenger(@Nullable Passenger2 passenger);
}
