/*
 * Wraps the fragment's context in a Hilt component context and injects the fragment's members when
 * it is attached. Both onAttach overloads build the wrapper lazily through
 * initializeComponentContext and then call inject, whose injected flag lets the component's
 * injectHomeScreenFragment run at most once per instance. getContext hands out that wrapper
 * instead of the raw host context. onGetLayoutInflater clones the inflater into a wrapper as well,
 * so views inflated for this fragment resolve against the same fragment component.
 */
package com.ixtabex.home.view;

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

abstract class Hilt_HomeScreenFragment extends BaseIxtaBexFragment {
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    private boolean injected = false;

    Hilt_HomeScreenFragment() {
        super();
    }

    /**
     * @param contentLayoutId The content Layout that this fragment represents
     */
    Hilt_HomeScreenFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper is built only once, and disableGetContextFix is read at that moment, so before
     * the first attach the flag stays false.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext =
                    FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context, null is returned rather than the cached wrapper; only when the fix
        // flag is disabled does the call fall through to the wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    protected void inject() {
        // Both onAttach overloads call inject, and this flag keeps the second call from injecting
        // again.
        if (!injected) {
            injected = true;
            ((HomeScreenFragmentComponent) this.generatedComponent()).injectHomeScreenFragment(
                    ((HomeScreenFragment) this));
        }
    }

    @CallSuper
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @CallSuper
    @MainThread
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper componentContextWrapper = componentContext;
        // A wrapper made for one activity must not be reused under another, so reattaching to a
        // different activity fails this check; a first attach, with no wrapper yet, always passes.
        boolean acceptableContext = componentContextWrapper == null
                || FragmentComponentManager.findActivity(componentContextWrapper) == activity;
        dagger.hilt.internal.Preconditions.checkState(acceptableContext,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initializeComponentContext();
        inject();
    }
}
