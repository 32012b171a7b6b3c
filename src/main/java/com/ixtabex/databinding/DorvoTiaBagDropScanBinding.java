/*
 * Wraps the bag drop scan layout, which holds a title text, a frame container and a camera
 * preview, and exposes those views with a bindable view model. Every static bind and inflate
 * overload ends in ViewDataBinding.bind or inflateInternal with the same layout resource, and the
 * overloads without a component use the default one. The class is abstract, so instances come back
 * from those library calls, and a concrete subclass supplies setViewModel.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropScanViewModel;

public abstract class DorvoTiaBagDropScanBinding extends ViewDataBinding {

    /**
     * Stays null until setViewModel is called on the concrete subclass, and getViewModel returns
     * it as is.
     */
    @Bindable
    protected DorvoTiaBagDropScanViewModel viewModel;
    @NonNull
    public final TextView dorvotiaBagDropScanTitleStep;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final PreviewView previewView;

    /**
     * The subclass passes views it has already located; localFieldCount goes to the superclass,
     * which uses it to size its tracking of observed fields.
     */
    protected DorvoTiaBagDropScanBinding(Object bindingComponent, View root, int localFieldCount, TextView dorvotiaBagDropScanTitleStep, FrameLayout container, PreviewView previewView) {
        super(bindingComponent, root, localFieldCount);
        this.dorvotiaBagDropScanTitleStep = dorvotiaBagDropScanTitleStep;
        this.container = container;
        this.previewView = previewView;
    }

    public static DorvoTiaBagDropScanBinding bind(@NonNull View view) {
        // Uses the process-wide default component, so the result matches what DataBindingUtil
        // would produce for this view.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DorvoTiaBagDropScanBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view is the root of a dorvotia_bag_drop_scan_fragment
        // inflation; any other layout gives a different binding type or none.
        return (DorvoTiaBagDropScanBinding) ViewDataBinding.bind(component, view, R.layout.dorvotia_bag_drop_scan_fragment);
    }

    @NonNull
    public static DorvoTiaBagDropScanBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DorvoTiaBagDropScanViewModel getViewModel() {
        return this.viewModel;
    }

    /**
     * Abstract, so each concrete subclass decides how the model is stored and applied to the
     * views.
     */
    public abstract void setViewModel(@Nullable DorvoTiaBagDropScanViewModel viewModel);

    @NonNull
    public static DorvoTiaBagDropScanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        // Forwards the parent so the inflated root gets that parent's layout params, and
        // attachToRoot decides whether the root is added to it.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static DorvoTiaBagDropScanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dorvotia_bag_drop_scan_fragment, viewGroup, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DorvoTiaBagDropScanBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable Object component) {
        // Null parent and false mean the root is returned detached, and its layout params come
        // only from the layout file.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dorvotia_bag_drop_scan_fragment, null, false, component);
    }
}
