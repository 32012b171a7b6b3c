/*
 * Declares view references for the dorvotia_select_fragment screen, which lists bags. The views
 * are a RecyclerView of bags, a breadcrumb path view with six step views, trip detail texts, bag
 * labels, a continue button and a ScrollView, together with a bindable view model. The static
 * factories either inflate the layout or wrap an existing view, always through ViewDataBinding
 * with this layout ID. When no component is given, they fall back to
 * DataBindingUtil.getDefaultComponent(). Callers reach views through the public final fields and
 * supply data by calling setViewModel on the concrete subclass.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaSelectViewModel;

/**
 * Abstract binding for the dorvotia_select_fragment layout. The concrete subclass supplies
 * setViewModel and the binding logic; this class only holds the view references and the bindable
 * view model.
 */
public abstract class DorvoTiaSelectFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView bagList;
    /**
     * The breadcrumb entries are held as plain View references, so anything beyond View-level
     * calls needs a cast to the real widget type.
     */
    @NonNull
    public final View breadcrumbPath;
    @NonNull
    public final View breadcrumbStep1;
    @NonNull
    public final View breadcrumbStep2;
    @NonNull
    public final View breadcrumbStep3;
    @NonNull
    public final View breadcrumbStep4;
    @NonNull
    public final View breadcrumbStep5;
    @NonNull
    public final View breadcrumbStep6;
    @NonNull
    public final AppCompatButton continueButton;
    @NonNull
    public final View descriptionSeparator;
    @NonNull
    public final TextView descriptionStep;
    @NonNull
    public final TextView labelBags;
    @NonNull
    public final TextView labelNoBags;
    @NonNull
    public final LinearLayout layoutTripDetails;
    @NonNull
    public final TextView layoutTripFlightWay;
    @NonNull
    public final TextView layoutTripPnr;
    @NonNull
    public final ScrollView scroll;
    @NonNull
    public final TextView titleStep;
    @NonNull
    public final View tripDetailsSeparator;
    /**
     * Holds the view model given to this binding; it starts null, and getViewModel returns it
     * unchanged.
     */
    @Bindable
    protected DorvoTiaSelectViewModel mViewModel;

    /**
     * Arguments are stored in the declared order. Most of them share the View or TextView type, so
     * a mismatched order still compiles but wires the wrong views.
     */
    protected DorvoTiaSelectFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                           RecyclerView bagList, View breadcrumbPath, View breadcrumbStep1, View breadcrumbStep2, View breadcrumbStep3, View breadcrumbStep4, View breadcrumbStep5, View breadcrumbStep6, AppCompatButton continueButton, View descriptionSeparator, TextView descriptionStep, TextView labelBags, TextView labelNoBags, LinearLayout layoutTripDetails, TextView layoutTripFlightWay, TextView layoutTripPnr, ScrollView scroll, TextView titleStep, View tripDetailsSeparator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bagList = bagList;
        this.breadcrumbPath = breadcrumbPath;
        this.breadcrumbStep1 = breadcrumbStep1;
        this.breadcrumbStep2 = breadcrumbStep2;
        this.breadcrumbStep3 = breadcrumbStep3;
        this.breadcrumbStep4 = breadcrumbStep4;
        this.breadcrumbStep5 = breadcrumbStep5;
        this.breadcrumbStep6 = breadcrumbStep6;
        this.continueButton = continueButton;
        this.descriptionSeparator = descriptionSeparator;
        this.descriptionStep = descriptionStep;
        this.labelBags = labelBags;
        this.labelNoBags = labelNoBags;
        this.layoutTripDetails = layoutTripDetails;
        this.layoutTripFlightWay = layoutTripFlightWay;
        this.layoutTripPnr = layoutTripPnr;
        this.scroll = scroll;
        this.titleStep = titleStep;
        this.tripDetailsSeparator = tripDetailsSeparator;
    }

    /**
     * The layout ID is fixed here, so the type of the result holds only while this layout keeps
     * generating this binding class.
     */
    @Deprecated
    @NonNull
    public static DorvoTiaSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, com.ixtabex.mobile.R.layout.dorvotia_select_fragment, root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DorvoTiaSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the root gets no layout parameters
        // from a parent.
        return ViewDataBinding.inflateInternal(inflater, com.ixtabex.mobile.R.layout.dorvotia_select_fragment, null, false, component);
    }

    /**
     * Uses the default component, then delegates to the deprecated bind. That bind casts the
     * result, so it fails if the view was not inflated from dorvotia_select_fragment.
     */
    public static DorvoTiaSelectFragmentBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DorvoTiaSelectFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // ViewDataBinding.bind creates the binding for this view and layout ID; the cast throws
        // ClassCastException if that binding is of another class.
        return (DorvoTiaSelectFragmentBinding) ViewDataBinding.bind(component, view, com.ixtabex.mobile.R.layout.dorvotia_select_fragment);
    }

    @NonNull
    public static DorvoTiaSelectFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Chains through the deprecated two-argument inflate, so the result is also detached from
        // any parent.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DorvoTiaSelectFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes root and attachToRoot through unchanged and adds only the default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DorvoTiaSelectViewModel getViewModel() {
        return this.mViewModel;
    }

    /**
     * getViewModel reads mViewModel directly, so an implementation has to assign that field for
     * the getter to return the argument. Null is accepted by the signature.
     */
    public abstract void setViewModel(@Nullable DorvoTiaSelectViewModel viewModel);
}
