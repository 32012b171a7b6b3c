/*
 * Abstract base that lets Hilt inject CheckInPassengerDetailsItemFragment once it attaches.
 * Attaching wraps the host context a single time, stores the wrapper in componentContext, and then
 * injects through the CheckInPassengerDetailsItemFragment_GeneratedInjector entry point.
 * getContext and onGetLayoutInflater expose wrapped contexts, so views and lookups see the
 * fragment's Hilt component. Both onAttach overloads set up the context before they inject.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import com.ixtabex.core.view.base.ei.BaseAdvancePassengerDetailsItemFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CheckInPassengerDetailsItemFragment extends BaseAdvancePassengerDetailsItemFragment {
  /**
   * Stays null until the first attach. It is assigned only while null, so a later host never
   * replaces it.
   */
  private ContextWrapper componentContext;

  /**
   * Captured together with componentContext. When true, getContext returns the old wrapper after
   * the fragment detaches instead of returning null.
   */
  private boolean disableGetContextFix;

  /**
   * Stops a second injection, since either onAttach overload, or both, may call inject().
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps the host context along with this fragment, so that lookups made through the result
      // can reach the fragment component.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // A null host context means the fragment is detached. This then returns null, as a plain
    // fragment would, unless the fix has been disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    // The flag is raised before the injector runs. Any later or nested call is then a no-op and
    // does not inject a second time.
    if (!injected) {
      // Hilt injection is done via entrypoints but inherited by descendants,
      // so this requires casting to the descendant type
      injected = true;
      ((CheckInPassengerDetailsItemFragment_GeneratedInjector) this.generatedComponent()).injectCheckInPassengerDetailsItemFragment((CheckInPassengerDetailsItemFragment) this);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // The context wrapper comes before inject(), and both finish inside super.onAttach. A
    // subclass's own onAttach code therefore already has its fields set.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this clone get a context wrapped for this fragment, not the bare
    // inflater context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Rejects a second attach to a different activity. The stored wrapper is never rebuilt, so it
    // would go on pointing at the first activity.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
