/*
 * Declares the typed data-binding surface for the seats_layout resource: view fields, nested
 * bindings for included layouts, and a BookingViewModel variable. The class is abstract. When any
 * inflate or bind overload runs, the data-binding runtime creates the concrete subclass registered
 * for R.layout.seats_layout. Overloads without a component argument fill it from
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated variants, so every path ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind. The view model is set through the
 * abstract setViewModel and read through getViewModel.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.core.view.custom.ContinueWithBasketComponent;
import com.ixtabex.mobile.R;

import app.booking.viewmodel.BookingViewModel;

public abstract class SeatsLayoutBinding extends ViewDataBinding {

    @Bindable
    protected BookingViewModel viewModel;

    @androidx.annotation.NonNull
    public final ScrollView baseBookFragmentContent;

    @androidx.annotation.NonNull
    public final FrameLayout baseLayoutWithTotalContentLayout;

    @androidx.annotation.NonNull
    public final ContinueWithBasketComponent baseLayoutWithTotalContinueComponent;

    @androidx.annotation.NonNull
    public final View baseLayoutWithTotalShadowView;

    /**
     * Included layouts are exposed as their own binding objects rather than as raw views, so their
     * children are reached through these nested bindings.
     */
    @androidx.annotation.NonNull
    public final SubtotalLayoutBinding baseSubtotalGroup;

    @androidx.annotation.NonNull
    public final CardView flightBagsCodeShareMsgGroup;

    @androidx.annotation.NonNull
    public final LinearLayout flightBagsContent;

    @androidx.annotation.NonNull
    public final RecyclerView flightBagsFlightList;

    @androidx.annotation.NonNull
    public final RecyclerView flightBagsPassengerList;

    @androidx.annotation.NonNull
    public final RelativeLayout flightBagsSportLayoutRelativeContainer;

    @androidx.annotation.NonNull
    public final LinearLayout seatContent;

    @androidx.annotation.NonNull
    public final SpecialOfferBannerBinding seatContentSpecialOfferBanner;

    @androidx.annotation.NonNull
    public final SelectedSeatsMessageLayoutBinding selectedSeatsMessageLayout;

    /**
     * obj is the binding component, and i is forwarded to ViewDataBinding as its count of locally
     * observed fields. The remaining arguments are views and nested bindings already resolved by
     * the runtime, assigned here in declaration order.
     */
    protected SeatsLayoutBinding(Object obj, View view, int i, ScrollView scrollView,
            FrameLayout frameLayout,
            ContinueWithBasketComponent continueWithBasketComponent, View view2,
            SubtotalLayoutBinding subtotalLayoutBinding, CardView cardView,
            LinearLayout linearLayout,
            RecyclerView recyclerView, RecyclerView recyclerView2, RelativeLayout relativeLayout,
            LinearLayout linearLayout2,
            SpecialOfferBannerBinding specialOfferBannerBinding,
            SelectedSeatsMessageLayoutBinding selectedSeatsMessageLayoutBinding) {
        super(obj, view, i);
        this.baseBookFragmentContent = scrollView;
        this.baseLayoutWithTotalContentLayout = frameLayout;
        this.baseLayoutWithTotalContinueComponent = continueWithBasketComponent;
        this.baseLayoutWithTotalShadowView = view2;
        this.baseSubtotalGroup = subtotalLayoutBinding;
        this.flightBagsCodeShareMsgGroup = cardView;
        this.flightBagsContent = linearLayout;
        this.flightBagsFlightList = recyclerView;
        this.flightBagsPassengerList = recyclerView2;
        this.flightBagsSportLayoutRelativeContainer = relativeLayout;
        this.seatContent = linearLayout2;
        this.seatContentSpecialOfferBanner = specialOfferBannerBinding;
        this.selectedSeatsMessageLayout = selectedSeatsMessageLayoutBinding;
    }

    /**
     * obj is the data-binding component passed to the runtime; null means none. The type assumes
     * R.layout.seats_layout maps to a SeatsLayoutBinding implementation.
     */
    @androidx.annotation.NonNull
    @Deprecated
    public static SeatsLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater,
            @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot, @androidx.annotation.Nullable Object obj) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.seats_layout,
                viewGroup, attachToRoot, obj);
    }

    @androidx.annotation.NonNull
    @Deprecated
    public static SeatsLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater,
            @androidx.annotation.Nullable Object obj) {
        // Inflates detached from any parent, so the caller must attach the returned binding's root
        // itself.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.seats_layout, null,
                false, obj);
    }

    /**
     * Binds an existing view tree. The view must have been inflated from seats_layout, because
     * ViewDataBinding.bind selects the implementation by that layout id.
     */
    public static SeatsLayoutBinding bind(@androidx.annotation.NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.NonNull
    public static SeatsLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @androidx.annotation.Nullable
    public BookingViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static SeatsLayoutBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object obj) {
        // Unlike inflate, this wraps a hierarchy that already exists, so no parent or attach flag
        // is involved.
        return (SeatsLayoutBinding) ViewDataBinding.bind(obj, view, R.layout.seats_layout);
    }

    @androidx.annotation.NonNull
    public static SeatsLayoutBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater,
            @androidx.annotation.Nullable ViewGroup viewGroup,
            boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Implemented by the concrete binding. getViewModel reads the protected field, so an
     * implementation that does not assign it leaves getViewModel returning null.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable BookingViewModel bookingViewModel);
}
