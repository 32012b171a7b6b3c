/*
 * Adds Hilt injection to the trips fragment. On attach it wraps the context in a component-aware
 * wrapper and injects the fragment once. It also clones the layout inflater with such a wrapper,
 * so inflated views resolve through the component.
 */
package com.ixtabex.trips.view;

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

public abstract class Hilt_MyTripsFragment extends BaseIxtaBexFragment {
  /**
   * Created on first attach and reused by getContext for the rest of the fragment's life.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected;

  Hilt_MyTripsFragment() {
    injected = false;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), /* fragment= */ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached it reports null like a plain fragment, unless the flag read from the context
    // turns that behaviour off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    // Both onAttach overloads call inject, so this flag keeps the fields from being injected
    // twice.
    if (!injected) {
      injected = true;
      ((MyTripsFragmentComponent) this.generatedComponent()).inject((MyTripsFragment) this);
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
    // Wraps the inflater itself rather than reusing the fragment's component context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  Hilt_MyTripsFragment(int contentLayoutId) {
    super(contentLayoutId);
    injected = false;
  }

  // Fails when a retained fragment is attached again to a different activity.
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    boolean checkState = componentContext == null
          || FragmentComponentManager.findActivity(componentContext) == activity;
    Preconditions.checkState(
      checkState,
      "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
