/*
 * Lets TravelExtrasInsuranceFragment receive injection through Hilt's fragment component. On
 * attach it wraps the host context once with FragmentComponentManager, then injects the fragment
 * through TravelExtrasInsuranceFragment_GeneratedInjector. getContext and the layout inflater both
 * hand out wrapped contexts, so lookups through them reach the fragment's component. The cached
 * componentContext and the injected flag are the shared state that stops repeated attach calls
 * from wrapping or injecting twice.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.fragments;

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

public abstract class Hilt_TravelExtrasInsuranceFragment extends BaseBookFragment {
  /**
   * Wrapped host context; it is null until the first attach and reused afterwards.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is built. When true, getContext returns a wrapper
   * even if the fragment has no context of its own.
   */
  private boolean disableGetContextFix;

  /**
   * Never reset, so injection runs at most once for this fragment instance.
   */
  private boolean injected = false;

  /**
   * Package-private, so only classes in this package can extend this base.
   */
  Hilt_TravelExtrasInsuranceFragment() {
    super();
  }

  Hilt_TravelExtrasInsuranceFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // super.getContext is used because this class's own getContext would return the wrapper,
      // which would then be wrapped again.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context, which happens before attach, this returns null unless the fix flag is
    // disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before the injector runs, so a nested inject call does nothing.
      injected = true;
      ((TravelExtrasInsuranceFragment_GeneratedInjector) generatedComponent()).injectTravelExtrasInsuranceFragment((TravelExtrasInsuranceFragment) this);
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    // super runs first, so super.getContext is non-null when the wrapper is built below.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapped context, so views inflated for this fragment can reach
    // its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Fails when the fragment is attached to a different activity than the one its cached wrapper
    // belongs to, because that wrapper and the injected fields would still point at the old one.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
