/*
 * Adds Hilt field injection to its fragment subclass and supplies a context that resolves
 * dependencies through the fragment's Hilt component. Each onAttach overload creates the wrapped
 * context once and then calls inject, which runs the injector only on the first call. getContext
 * and onGetLayoutInflater return component-aware wrappers. The Activity overload refuses a
 * reattach to an activity other than the one that the stored wrapper belongs to.
 */
package com.ixtabex.module.dorvotia.presentation.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_DorvoTiaSelectFragment extends DorvoTiaBaseFragment {
    /**
     * Created lazily from the fragment's base context and kept until the instance is discarded.
     */
    private ContextWrapper componentContext;

    /**
     * Captured together with the wrapper; when false, a detached fragment reports a null context.
     */
    private boolean disableGetContextFix;

    /**
     * Makes inject idempotent across the two attach callbacks.
     */
    private boolean injected = false;

    Hilt_DorvoTiaSelectFragment() {
    }

    private void initializeComponentContext() {
        // One-time creation, so the first attach context is the one that every later wrapper
        // lookup sees.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Null base context means not attached; returns null rather than creating a wrapper.
        if (super.getContext() == null && !this.disableGetContextFix)
            return null;
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    protected void inject() {
        if (!this.injected) {
            // Flag flips before injection so that a second attach skips it.
            this.injected = true;
            ((DorvoTiaSelectFragment_GeneratedInjector) generatedComponent()).injectDorvoTiaSelectFragment((DorvoTiaSelectFragment)this);
        }
    }

    @Override
    @CallSuper
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Cloning onto a component wrapper lets inflated views resolve dependencies from this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    Hilt_DorvoTiaSelectFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @Override
    @CallSuper
    @MainThread
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException if an existing wrapper belongs to a different activity than
        // the one now attaching.
        Preconditions.checkState((contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
