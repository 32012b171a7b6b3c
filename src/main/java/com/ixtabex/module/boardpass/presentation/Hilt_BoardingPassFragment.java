/*
 * Base class for BoardingPassFragment that wires it into Hilt. On attach, it wraps the host
 * context in a component-aware ContextWrapper and then injects the fragment once through the
 * fragment component's entry point. getContext returns that cached wrapper, and the layout
 * inflater is cloned into a similar wrapper, so views and lookups resolve against the Hilt
 * component.
 */
package com.ixtabex.module.boardpass.presentation;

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

public abstract class Hilt_BoardingPassFragment extends BaseIxtaBexFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Guards inject() so the fragment's members are injected only once, even though both onAttach
   * overloads call it.
   */
  private boolean injected = false;

  Hilt_BoardingPassFragment() {
  }

  @Override
  public Context getContext() {
    // After detach the super context is null, so this returns null. If the context fix is
    // disabled, it instead falls through and returns the cached wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Built only once; later calls, including a reattach, keep the first wrapper and the first
    // flag value.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  Hilt_BoardingPassFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((BoardingPassFragment_GeneratedInjector) generatedComponent()).injectBoardingPassFragment((BoardingPassFragment) this);
    }
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Rejects reattaching to a different Activity, because the cached wrapper is bound to the
    // first one.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
