/*
 * Base class for ChangeEmailFragment that connects it to Hilt. On attach it wraps the host context
 * in a component-aware ContextWrapper and then injects the fragment's dependencies once.
 * getContext() and the layout inflater hand out wrapped contexts so that lookups reach the
 * fragment's component. The three private fields are set lazily on the first attach and are not
 * reset anywhere in this class.
 */
package com.ixtabex.module.profile.myDetails.changeEmail.presentation;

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

public abstract class Hilt_ChangeEmailFragment extends BaseIxtaBexFragment {
  private ContextWrapper componentContext;

  /**
   * Read once, together with componentContext. When true, getContext() keeps returning the wrapper
   * even after the fragment's own context has become null.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_ChangeEmailFragment() {
  }

  Hilt_ChangeEmailFragment(int contentLayoutId) {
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
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    // The guard stops a second onAttach from injecting again. The flag is set before the call, so
    // an injection that throws is not retried.
    if (!injected) {
      injected = true;
      ((ChangeEmailFragment_GeneratedInjector) generatedComponent()).injectChangeEmailFragment((ChangeEmailFragment) this);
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
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
