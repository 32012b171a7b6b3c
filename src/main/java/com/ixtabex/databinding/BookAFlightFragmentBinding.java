/*
 * Declares the data binding for the book_a_flight_fragment layout: typed final references to its
 * views plus a bindable view model. The class is abstract, and a concrete subclass supplies
 * setViewModel and the constructor arguments. Every static factory ends in one of two paths, both
 * tied to that one layout id: inflateInternal for fresh inflation or ViewDataBinding.bind for a
 * view that already exists. The non-deprecated factories fill in the default component from
 * DataBindingUtil and delegate to the deprecated ones that take it explicitly.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.ixtabex.core.view.custom.view.PagerSlidingTabStrip;
import com.ixtabex.mobile.R;
import com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel;

/**
 * Each view field is assigned once in the protected constructor. Only viewModel can change over
 * the binding's lifetime.
 */
public abstract class BookAFlightFragmentBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout dateContainer;
    @NonNull
    public final ImageView dateLeftIcon;
    @NonNull
    public final ImageView dateRightIcon;
    @NonNull
    public final TextView dateSelectedText;
    @NonNull
    public final View dateSeparator;
    @NonNull
    public final TextView destinationCodeText;
    @NonNull
    public final ConstraintLayout destinationGroup;
    @NonNull
    public final TextView destinationNameText;
    @NonNull
    public final TextView destinationSelectText;
    @NonNull
    public final ViewPager directionPager;
    @NonNull
    public final View directionSeparator;
    @NonNull
    public final ImageView directionSwitcher;
    @NonNull
    public final PagerSlidingTabStrip directionTabs;
    @NonNull
    public final ConstraintLayout fareCategoryLayout;
    @NonNull
    public final ImageView fareCategoryLeftIcon;
    @NonNull
    public final TextView fareCategoryNameText;
    @NonNull
    public final ImageView fareCategoryRightIcon;
    @NonNull
    public final View fareCategorySeparator;
    @NonNull
    public final TextView fromLabelText;
    @NonNull
    public final TextView originCodeText;
    @NonNull
    public final ConstraintLayout originLayout;
    @NonNull
    public final TextView originNameText;
    @NonNull
    public final TextView originSelectText;
    @NonNull
    public final ConstraintLayout passengerLayout;
    @NonNull
    public final ImageView passengerLeftIcon;
    @NonNull
    public final TextView passengerNameText;
    @NonNull
    public final ImageView passengerRightIcon;
    @NonNull
    public final View passengerSeparator;
    @NonNull
    public final Button searchFlightsButton;
    @NonNull
    public final TextView toLabelText;
    @NonNull
    public final ConstraintLayout bookerLayout;
    @NonNull
    public final Barrier groupBarrier;
    @NonNull
    public final TextView bookAFlightTitleText;
    @Bindable
    protected BookAFlightViewModel viewModel;

    @Deprecated
    @NonNull
    public static BookAFlightFragmentBinding inflateWithParentAndComponent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
            @Nullable Object component) {
        // The type relies on the book_a_flight_fragment layout being a data binding layout for
        // this class; inflating another layout id here would fail on return.
        return inflateInternal(inflater, R.layout.book_a_flight_fragment, parent, attachToParent, component);
    }

    /**
     * Passes a null parent and false to inflateInternal, so the root has no parent layout params
     * and is not attached anywhere.
     */
    @Deprecated
    @NonNull
    public static BookAFlightFragmentBinding inflateWithComponent(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return inflateInternal(inflater, R.layout.book_a_flight_fragment, null, false, component);
    }

    /**
     * Intended for a view already inflated from book_a_flight_fragment. The component passed on is
     * whatever was registered as DataBindingUtil's default, which is null if none was set.
     */
    public static BookAFlightFragmentBinding bind(@NonNull View view) {
        return bindWithComponent(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BookAFlightFragmentBinding bindWithComponent(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind builds the binding registered for this layout id. The cast relies
        // on that binding being a subclass of this type.
        return (BookAFlightFragmentBinding) ViewDataBinding.bind(component, view, R.layout.book_a_flight_fragment);
    }

    /**
     * Call chain: inflate, then inflateWithComponent, then inflateInternal with no parent.
     */
    @NonNull
    public static BookAFlightFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Call chain: inflateWithParent, then inflateWithParentAndComponent, then inflateInternal. The
     * parent and attach flag are passed through unchanged.
     */
    @NonNull
    public static BookAFlightFragmentBinding inflateWithParent(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        return inflateWithParentAndComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * localFieldCount is forwarded to ViewDataBinding as the number of observable fields the
     * subclass tracks. The subclass must pass the views in exactly this parameter order. Many
     * parameters share a type (TextView, ImageView, ConstraintLayout, View), so a swapped argument
     * would compile and silently bind a field to the wrong view.
     */
    protected BookAFlightFragmentBinding(Object component, View view, int localFieldCount, ConstraintLayout bookAFlightDate,
            ImageView bookAFlightDateLeftIcon, ImageView bookAFlightDateRightIcon, TextView bookAFlightDateSelected,
            View bookAFlightDateSeparator, TextView bookAFlightDestinationCode, ConstraintLayout bookAFlightDestinationGroup,
            TextView bookAFlightDestinationName, TextView bookAFlightDestinationSelect, ViewPager bookAFlightDirectionPager,
            View bookAFlightDirectionSeparator, ImageView bookAFlightDirectionSwitcher, PagerSlidingTabStrip bookAFlightDirectionTabs,
            ConstraintLayout bookAFlightFareCategory, ImageView bookAFlightFareCategoryLeftIcon, TextView bookAFlightFareCategoryName,
            ImageView bookAFlightFareCategoryRightIcon, View bookAFlightFareCategorySeparator, TextView bookAFlightFromLabel,
            TextView bookAFlightOriginCode, ConstraintLayout bookAFlightOriginGroup, TextView bookAFlightOriginName,
            TextView bookAFlightOriginSelect, ConstraintLayout bookAFlightPassenger, ImageView bookAFlightPassengerLeftIcon,
            TextView bookAFlightPassengerName, ImageView bookAFlightPassengerRightIcon, View bookAFlightPassengerSeparator,
            Button bookAFlightSearchFlights, TextView bookAFlightToLabel, ConstraintLayout bookerWidget, Barrier groupBarrier,
            TextView bookAFlightTitleText) {
        super(component, view, localFieldCount);
        this.dateContainer = bookAFlightDate;
        this.dateLeftIcon = bookAFlightDateLeftIcon;
        this.dateRightIcon = bookAFlightDateRightIcon;
        this.dateSelectedText = bookAFlightDateSelected;
        this.dateSeparator = bookAFlightDateSeparator;
        this.destinationCodeText = bookAFlightDestinationCode;
        this.destinationGroup = bookAFlightDestinationGroup;
        this.destinationNameText = bookAFlightDestinationName;
        this.destinationSelectText = bookAFlightDestinationSelect;
        this.directionPager = bookAFlightDirectionPager;
        this.directionSeparator = bookAFlightDirectionSeparator;
        this.directionSwitcher = bookAFlightDirectionSwitcher;
        this.directionTabs = bookAFlightDirectionTabs;
        this.fareCategoryLayout = bookAFlightFareCategory;
        this.fareCategoryLeftIcon = bookAFlightFareCategoryLeftIcon;
        this.fareCategoryNameText = bookAFlightFareCategoryName;
        this.fareCategoryRightIcon = bookAFlightFareCategoryRightIcon;
        this.fareCategorySeparator = bookAFlightFareCategorySeparator;
        this.fromLabelText = bookAFlightFromLabel;
        this.originCodeText = bookAFlightOriginCode;
        this.originLayout = bookAFlightOriginGroup;
        this.originNameText = bookAFlightOriginName;
        this.originSelectText = bookAFlightOriginSelect;
        this.passengerLayout = bookAFlightPassenger;
        this.passengerLeftIcon = bookAFlightPassengerLeftIcon;
        this.passengerNameText = bookAFlightPassengerName;
        this.passengerRightIcon = bookAFlightPassengerRightIcon;
        this.passengerSeparator = bookAFlightPassengerSeparator;
        this.searchFlightsButton = bookAFlightSearchFlights;
        this.toLabelText = bookAFlightToLabel;
        this.bookerLayout = bookerWidget;
        this.groupBarrier = groupBarrier;
        this.bookAFlightTitleText = bookAFlightTitleText;
    }

    /**
     * Each subclass decides how a new model is stored and rebound. getViewModel only reads the
     * protected field, so an implementation that does not write viewModel leaves getViewModel
     * returning null.
     */
    public abstract void setViewModel(@Nullable BookAFlightViewModel Model);

    /**
     * Returns null before any model has been set, or after null has been passed to setViewModel.
     */
    @Nullable
    public BookAFlightViewModel getViewModel() {
        return this.viewModel;
    }
}
