/*
 * Adds field injection to TravelExtrasLoungeItemFragment, which extends this class. The first
 * attach wraps the host context for the fragment component and injects fields through
 * TravelExtrasLoungeItemFragment_GeneratedInjector. Later attaches neither rewrap nor reinject.
 * getContext and onGetLayoutInflater return the wrapped context so views and lookups see the same
 * component.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.ixtabex.core.view.base.BaseBookFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_TravelExtrasLoungeItemFragment extends BaseBookFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_TravelExtrasLoungeItemFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null while the fragment has no platform context. The exception is when the
    // fix-disable flag, read during init, is set; then the wrapper made earlier is returned even
    // after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector call, so a reentrant inject call does not inject a
      // second time.
      injected = true;
      ((TravelExtrasLoungeItemFragment_GeneratedInjector) generatedComponent()).injectTravelExtrasLoungeItemFragment((TravelExtrasLoungeItemFragment) this);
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  Hilt_TravelExtrasLoungeItemFragment() {

  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper whose activity differs from the new one means the fragment outlived its activity,
    // and the check throws instead of reusing stale bindings.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
