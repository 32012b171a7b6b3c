/*
 * Holds typed references to five views of the dorvotia_bag_drop_start_fragment layout plus a
 * bindable view model, for use with the data binding library. Each static factory either inflates
 * that layout or binds an already inflated view, and each ends in ViewDataBinding.inflateInternal
 * or ViewDataBinding.bind with the same layout id, so callers receive the concrete subclass the
 * library creates for that id. The forms without a component argument fill in DataBindingUtil's
 * default component. setViewModel is left abstract, so pushing a view model into the views is up
 * to that subclass, while getViewModel only reads the protected field.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.ixtabex.mobile.R;
import com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropStartViewModel;

public abstract class DorvotiaBagDropStartFragmentBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton buttonClose;

    @NonNull
    public final AppCompatImageView icon;

    @NonNull
    public final ProgressBar loadingProgress;

    @NonNull
    public final ScrollView scroll;

    @NonNull
    public final TextView titleStep;

    @Bindable
    protected DorvoTiaBagDropStartViewModel viewModel;

    protected DorvotiaBagDropStartFragmentBinding(final Object _bindingComponent, final View _root,
            final int _localFieldCount, final AppCompatButton dorvotiaBagDropStartButtonClose,
            final AppCompatImageView dorvotiaBagDropStartIcon,
            final ProgressBar dorvotiaBagDropStartLoadingProgress,
            final ScrollView dorvotiaBagDropStartScroll,
            final TextView dorvotiaBagDropStartTitleStep) {
        // The base constructor takes the binding component, the root view and the count of
        // observed local fields; the five views are then stored in final fields and never
        // reassigned.
        super(_bindingComponent, _root, _localFieldCount);
        buttonClose = dorvotiaBagDropStartButtonClose;
        icon = dorvotiaBagDropStartIcon;
        loadingProgress = dorvotiaBagDropStartLoadingProgress;
        scroll = dorvotiaBagDropStartScroll;
        titleStep = dorvotiaBagDropStartTitleStep;
    }

    @Deprecated
    @NonNull
    public static DorvotiaBagDropStartFragmentBinding inflateInRootWithComponent(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot, @Nullable final Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.dorvotia_bag_drop_start_fragment, root,
                attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static DorvotiaBagDropStartFragmentBinding inflateWithComponent(
            @NonNull final LayoutInflater inflater, @Nullable final Object component) {
        // Passes a null root with attach set to false, so the returned binding's root has no
        // parent and the caller must add it to a hierarchy.
        return ViewDataBinding.inflateInternal(inflater,
                R.layout.dorvotia_bag_drop_start_fragment, null, false, component);
    }

    public static DorvotiaBagDropStartFragmentBinding bind(@NonNull final View view) {
        return bindWithComponent(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DorvotiaBagDropStartFragmentBinding bindWithComponent(@NonNull final View view,
            @Nullable final Object component) {
        // The cast assumes view was inflated from dorvotia_bag_drop_start_fragment, since the
        // layout id picks the binding class that is created.
        return (DorvotiaBagDropStartFragmentBinding) ViewDataBinding.bind(component, view,
                R.layout.dorvotia_bag_drop_start_fragment);
    }

    @NonNull
    public static DorvotiaBagDropStartFragmentBinding inflate(
            @NonNull final LayoutInflater inflater) {
        return inflateWithComponent(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DorvotiaBagDropStartFragmentBinding inflateInRoot(
            @NonNull final LayoutInflater inflater, @Nullable final ViewGroup root,
            final boolean attachToRoot) {
        return inflateInRootWithComponent(inflater, root, attachToRoot,
                androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Nullable
    public DorvoTiaBagDropStartViewModel getViewModel() {
        return viewModel;
    }

    public abstract void setViewModel(@Nullable final DorvoTiaBagDropStartViewModel viewModel);
}
