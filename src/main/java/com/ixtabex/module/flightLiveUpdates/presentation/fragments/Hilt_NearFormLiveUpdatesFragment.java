/*
 * Base class for NearFormLiveUpdatesFragment that injects the fragment through Hilt when it
 * attaches, and gives out a Hilt context wrapper from getContext and the layout inflater. Both
 * onAttach overloads first build the wrapper and then call inject. The injected flag keeps
 * injection to one run per instance.
 */
package com.ixtabex.module.flightLiveUpdates.presentation.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.ixtabex.core.view.base.BaseIxtaBexFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * A fragment that inject itself at {@link #onAttach(Context)}.
 */
public abstract class Hilt_NearFormLiveUpdatesFragment extends BaseIxtaBexFragment {

    /**
     * Read once from the host context when the wrapper is first built. When it is true, getContext
     * gives back the wrapper even while the fragment has no host.
     */
    private boolean disableGetContextFix;

    private ContextWrapper componentContext;
    /**
     * Stops inject from filling fields a second time when onAttach runs again.
     */
    private boolean injected = false;

    @Override
    protected void inject() {
        if (!injected) {
            injected = true;
            ((NearFormLiveUpdatesFragment_GeneratedInjector) generatedComponent()).injectNearFormLiveUpdatesFragment((NearFormLiveUpdatesFragment) this);
        }
    }

    Hilt_NearFormLiveUpdatesFragment() {
        super();
    }

    Hilt_NearFormLiveUpdatesFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A non-null wrapper means the fragment has attached before. The check throws unless that
        // wrapper's activity is the one now passed in, so a retained fragment that moves to a new
        // activity is rejected.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Only the first call builds the wrapper, so later getContext calls return the same object.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context this returns null, as the base Fragment does, unless the fix flag
        // was disabled, in which case the cached wrapper is returned.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a Hilt wrapper, so views it inflates get the fragment's
        // component context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

}
