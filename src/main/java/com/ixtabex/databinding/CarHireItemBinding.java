/*
 * Abstract data binding for car_hire_item_layout that holds one public final reference per view,
 * supplied through the protected constructor, plus a bindable CarHireItem. Every inflate overload
 * ends in ViewDataBinding.inflateInternal and every bind overload ends in ViewDataBinding.bind.
 * The shorter overloads fill in DataBindingUtil's default component, and the inflate forms without
 * a parent also pass a null parent with no attachment. Callers first inflate or bind, then pass
 * data through the abstract setCarHire and read it back with getCarHire.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.search.view.extras.carhire.CarHireItem;

/**
 * Instances come only from a subclass through the protected constructor. Outside code obtains them
 * from the static inflate and bind methods.
 */
public abstract class CarHireItemBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final TextView additionalInfo;
    @androidx.annotation.NonNull
    public final LinearLayout aviosPointsView;
    @androidx.annotation.NonNull
    public final TextView carClass;
    @androidx.annotation.NonNull
    public final TextView carHireAvoisPointsCollected;
    @androidx.annotation.NonNull
    public final TextView carHireCountCases;
    @androidx.annotation.NonNull
    public final TextView carHireCountDoors;
    @androidx.annotation.NonNull
    public final TextView carHireCountPeople;
    @androidx.annotation.NonNull
    public final TextView carHireManual;
    @androidx.annotation.NonNull
    public final TextView carHireSpike;
    @androidx.annotation.NonNull
    public final TextView carName;
    @androidx.annotation.NonNull
    public final ImageView carPicture;
    @androidx.annotation.NonNull
    public final ImageView carVendorLogo;
    @androidx.annotation.NonNull
    public final ConstraintLayout constraintLayoutCarHire;
    @androidx.annotation.NonNull
    public final View divider;
    @androidx.annotation.NonNull
    public final Button itemRemoveButton;
    @androidx.annotation.NonNull
    public final Button itemReserveButton;
    @androidx.annotation.NonNull
    public final LinearLayout linearLayout;
    @androidx.annotation.NonNull
    public final Barrier priceBarrier;
    @androidx.annotation.NonNull
    public final TextView pricePerDay;
    @androidx.annotation.NonNull
    public final ImageView selectionTick;
    @androidx.annotation.NonNull
    public final TextView totalPrice;
    /**
     * Backs getCarHire and stays null until something assigns it. The Bindable annotation marks it
     * as a data binding property.
     */
    @androidx.databinding.Bindable
    protected CarHireItem carHire;

    protected CarHireItemBinding(Object bindingComponent, View root, int localFieldCount, TextView additionalInfo, LinearLayout aviosPointsView, TextView carClass, TextView carHireAvoisPointsCollected, TextView carHireCountCases, TextView carHireCountDoors, TextView carHireCountPeople, TextView carHireManual, TextView carHireSpike, TextView carName, ImageView carPicture, ImageView carVendorLogo, ConstraintLayout constraintLayoutCarHire, View divider, Button itemRemoveButton, Button itemReserveButton, LinearLayout linearLayout, Barrier priceBarrier, TextView pricePerDay, ImageView selectionTick, TextView totalPrice) {
        // bindingComponent, root and localFieldCount go straight to ViewDataBinding. The view
        // references are then stored once, so they never change afterwards.
        super(bindingComponent, root, localFieldCount);
        this.additionalInfo = additionalInfo;
        this.aviosPointsView = aviosPointsView;
        this.carClass = carClass;
        this.carHireAvoisPointsCollected = carHireAvoisPointsCollected;
        this.carHireCountCases = carHireCountCases;
        this.carHireCountDoors = carHireCountDoors;
        this.carHireCountPeople = carHireCountPeople;
        this.carHireManual = carHireManual;
        this.carHireSpike = carHireSpike;
        this.carName = carName;
        this.carPicture = carPicture;
        this.carVendorLogo = carVendorLogo;
        this.constraintLayoutCarHire = constraintLayoutCarHire;
        this.divider = divider;
        this.itemRemoveButton = itemRemoveButton;
        this.itemReserveButton = itemReserveButton;
        this.linearLayout = linearLayout;
        this.priceBarrier = priceBarrier;
        this.pricePerDay = pricePerDay;
        this.selectionTick = selectionTick;
        this.totalPrice = totalPrice;
    }

    /**
     * Core inflate overload that the three-argument form reaches. The new root is attached to
     * viewGroup only when attachToRoot is true. With a non-null viewGroup and false, the root gets
     * the parent's layout params but stays detached.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static CarHireItemBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The type holds only while car_hire_item_layout is a data binding layout whose generated
        // binding extends this class.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.car_hire_item_layout, viewGroup, attachToRoot, component);
    }

    /**
     * Goes through the two-argument overload, so the layout is inflated with no parent, is not
     * attached, and uses the default component.
     */
    @androidx.annotation.NonNull
    public static CarHireItemBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The view must be the root of an inflated car_hire_item_layout, or the library cannot build
     * this binding from it.
     */
    public static CarHireItemBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the item last stored in carHire, or null when none has been set.
     */
    @androidx.annotation.Nullable
    public CarHireItem getCarHire() {
        return this.carHire;
    }

    /**
     * Abstract, so the subclass decides how an item is applied to the views. The parameter is
     * annotated Nullable.
     */
    public abstract void setCarHire(@androidx.annotation.Nullable CarHireItem carhireitem);

    @Deprecated
    public static CarHireItemBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // ViewDataBinding.bind resolves the binding by layout ID. The cast holds only when the
        // binding it returns extends this class.
        return (CarHireItemBinding) ViewDataBinding.bind(component, view, R.layout.car_hire_item_layout);
    }

    /**
     * Adds DataBindingUtil's default component and forwards to the deprecated four-argument
     * overload.
     */
    @androidx.annotation.NonNull
    public static CarHireItemBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static CarHireItemBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root that has no parent layout
        // params.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.car_hire_item_layout, null, false, component);
    }
}
