/*
 * Gives typed access to the views of dorvotia_print_succesful_fragment and holds a bindable
 * DorvoTiaFinishViewModel. These views include breadcrumb path and step views, a close button,
 * title and description texts, an icon, a scroll view, a serial number text and a copy button. The
 * inflate overloads narrow step by step to ViewDataBinding.inflateInternal, and the bind overloads
 * narrow to ViewDataBinding.bind, with the shorter forms adding DataBindingUtil's default
 * component. A caller inflates or binds first, then supplies the model through setViewModel and
 * reads it with getViewModel.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaFinishViewModel;

/**
 * Data binding for the layout dorvotia_print_succesful_fragment; the concrete subclass fills the
 * view fields and implements setViewModel.
 */
public abstract class DorvoTiaFinishBinding extends ViewDataBinding {

    @androidx.annotation.NonNull
    public final View breadcrumbPath;
    @androidx.annotation.NonNull
    public final View breadcrumbPathEnabled;
    /**
     * The breadcrumb fields are typed as plain View, so only View methods such as visibility or
     * background are available on them without a cast.
     */
    @androidx.annotation.NonNull
    public final View breadcrumbStep1;
    @androidx.annotation.NonNull
    public final View breadcrumbStep2;
    @androidx.annotation.NonNull
    public final View breadcrumbStep3;
    @androidx.annotation.NonNull
    public final View breadcrumbStep4;
    @androidx.annotation.NonNull
    public final View breadcrumbStep5;
    @androidx.annotation.NonNull
    public final View breadcrumbStep6;
    @androidx.annotation.NonNull
    public final AppCompatButton buttonClose;
    @androidx.annotation.NonNull
    public final TextView descriptionStep;
    @androidx.annotation.NonNull
    public final AppCompatImageView iconPrinted;
    @androidx.annotation.NonNull
    public final ScrollView scroll;
    @androidx.annotation.NonNull
    public final TextView serialNumber;
    @androidx.annotation.NonNull
    public final Button successfulCopy;
    @androidx.annotation.NonNull
    public final TextView titleStep;
    /**
     * Backs getViewModel and stays null until it is assigned. The Bindable annotation marks it as
     * a data binding property.
     */
    @androidx.databinding.Bindable
    protected DorvoTiaFinishViewModel viewModel;

    protected DorvoTiaFinishBinding(Object bindingComponent, View root, int localFieldCount, View breadcrumbPath, View breadcrumbPathEnabled, View breadcrumbStep1, View breadcrumbStep2, View breadcrumbStep3, View breadcrumbStep4, View breadcrumbStep5, View breadcrumbStep6, AppCompatButton buttonClose, TextView descriptionStep, AppCompatImageView iconPrinted, ScrollView scroll, TextView serialNumber, Button successfulCopy, TextView titleStep) {
        super(bindingComponent, root, localFieldCount);
        this.breadcrumbPath = breadcrumbPath;
        this.breadcrumbPathEnabled = breadcrumbPathEnabled;
        this.breadcrumbStep1 = breadcrumbStep1;
        this.breadcrumbStep2 = breadcrumbStep2;
        this.breadcrumbStep3 = breadcrumbStep3;
        this.breadcrumbStep4 = breadcrumbStep4;
        this.breadcrumbStep5 = breadcrumbStep5;
        this.breadcrumbStep6 = breadcrumbStep6;
        this.buttonClose = buttonClose;
        this.descriptionStep = descriptionStep;
        this.iconPrinted = iconPrinted;
        this.scroll = scroll;
        this.serialNumber = serialNumber;
        this.successfulCopy = successfulCopy;
        this.titleStep = titleStep;
    }

    /**
     * Core inflate overload that the three-argument form reaches. With a non-null viewGroup and
     * attachToRoot false, the root receives the parent's layout params but is returned detached.
     */
    @Deprecated
    @androidx.annotation.NonNull
    public static DorvoTiaFinishBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot, @androidx.annotation.Nullable Object component) {
        // The type holds only while dorvotia_print_succesful_fragment is a data binding layout
        // whose generated binding extends this class.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dorvotia_print_succesful_fragment, viewGroup, attachToRoot, component);
    }

    /**
     * Delegates to the two-argument overload, so the layout is inflated with no parent and no
     * attachment.
     */
    @androidx.annotation.NonNull
    public static DorvoTiaFinishBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    public static DorvoTiaFinishBinding bind(@androidx.annotation.NonNull View view) {
        // The view must be the root of an inflated dorvotia_print_succesful_fragment layout, or the
        // library cannot build this binding from it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Returns the model last stored in viewModel, or null when none has been set.
     */
    @androidx.annotation.Nullable
    public DorvoTiaFinishViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so the subclass decides how a model is applied to the views. The parameter is
     * annotated Nullable.
     */
    public abstract void setViewModel(@androidx.annotation.Nullable DorvoTiaFinishViewModel viewmodel);

    @Deprecated
    public static DorvoTiaFinishBinding bind(@androidx.annotation.NonNull View view, @androidx.annotation.Nullable Object component) {
        // ViewDataBinding.bind resolves the binding by the layout ID. The cast holds only when
        // that binding extends this class.
        return (DorvoTiaFinishBinding) ViewDataBinding.bind(component, view, R.layout.dorvotia_print_succesful_fragment);
    }

    /**
     * Adds DataBindingUtil's default component and forwards to the deprecated four-argument
     * overload.
     */
    @androidx.annotation.NonNull
    public static DorvoTiaFinishBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable ViewGroup viewGroup, boolean attachToRoot) {
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @androidx.annotation.NonNull
    public static DorvoTiaFinishBinding inflate(@androidx.annotation.NonNull LayoutInflater layoutInflater, @androidx.annotation.Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root that has no parent layout
        // params.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dorvotia_print_succesful_fragment, null, false, component);
    }
}
