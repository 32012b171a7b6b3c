/*
 * Gives typed access to the five views of the activity_dorvotia layout, through static factories
 * that either inflate the layout or wrap a view that is already inflated. Each non-deprecated
 * inflate and bind overload passes DataBindingUtil's default component to its deprecated twin. The
 * deprecated overloads hand the layout id to ViewDataBinding, which returns a concrete subclass.
 * That subclass gives the views to the protected constructor.
 */
package com.ixtabex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.ixtabex.mobile.R;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Data binding base class for the activity_dorvotia layout; the five views are assigned once in the
 * constructor and never change.
 */
public abstract class ActivityDorvoTiaBinding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout activityDorvotiaAppBar;
    @NonNull
    public final AppCompatImageView activityDorvotiaButtonBack;
    @NonNull
    public final FragmentContainerView activityDorvotiaContent;
    @NonNull
    public final TextView activityDorvotiaTitle;
    @NonNull
    public final Toolbar activityDorvotiaToolbar;

    /**
     * _localFieldCount goes straight to ViewDataBinding, which uses it to size its tracking of
     * observable fields. The view arguments are stored as given, so they must come from the same
     * inflated root.
     */
    protected ActivityDorvoTiaBinding(Object _bindingComponent,
                                     View _root, int _localFieldCount,
                                     AppBarLayout activityDorvotiaAppBar,
                                     AppCompatImageView activityDorvotiaButtonBack,
                                     FragmentContainerView activityDorvotiaContent,
                                     TextView activityDorvotiaTitle,
                                     Toolbar activityDorvotiaToolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.activityDorvotiaAppBar = activityDorvotiaAppBar;
        this.activityDorvotiaButtonBack = activityDorvotiaButtonBack;
        this.activityDorvotiaContent = activityDorvotiaContent;
        this.activityDorvotiaTitle = activityDorvotiaTitle;
        this.activityDorvotiaToolbar = activityDorvotiaToolbar;
    }

    @NonNull
    public static ActivityDorvoTiaBinding inflate(@NonNull LayoutInflater inflater) {
        // The default component is null unless one was set with
        // DataBindingUtil.setDefaultComponent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDorvoTiaBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable Object component) {
        // A null parent and false leave the new root unattached and without parent layout params,
        // so the caller must add getRoot() to a hierarchy itself.
        return ViewDataBinding.<ActivityDorvoTiaBinding>inflateInternal(inflater, R.layout.activity_dorvotia, null, false, component);
    }

    @NonNull
    public static ActivityDorvoTiaBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot) {
        // Lets the caller choose the parent whose layout params apply and whether the view is
        // added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ActivityDorvoTiaBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup root, boolean attachToRoot,
                                                 @Nullable Object component) {
        // Here root supplies the layout params, and the inflated view is added to it only when
        // attachToRoot is true.
        return ViewDataBinding.<ActivityDorvoTiaBinding>inflateInternal(inflater, R.layout.activity_dorvotia, root, attachToRoot, component);
    }

    public static ActivityDorvoTiaBinding bind(@NonNull View view) {
        // Wraps a view already inflated from activity_dorvotia instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityDorvoTiaBinding bind(@NonNull View view,
                                              @Nullable Object component) {
        // bindInternal checks the view against the activity_dorvotia layout id before creating the
        // binding.
        return (ActivityDorvoTiaBinding) ViewDataBinding.bind(component, view, R.layout.activity_dorvotia);
    }
}
