/*
 * Base class for HeathrowExpressFragment that ties Hilt injection to the fragment lifecycle. On
 * attach it builds a context wrapper bound to the fragment's component, then injects once through
 * HeathrowExpressFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out wrapped
 * contexts so views and lookups see that component. componentContext, disableGetContextFix and
 * injected are set on first attach and never reset here.
 */
package com.ixtabex.module.heathrowExpress.presentation;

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

public abstract class Hilt_HeathrowExpressFragment extends BaseBookFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_HeathrowExpressFragment() {
    super();
  }

  Hilt_HeathrowExpressFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Built only once; later calls reuse the same wrapper, which is why onAttach(Activity) checks
    // that a second attach comes from the same activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment returns null like a plain fragment instead of the
    // cached wrapper; with it disabled, the wrapper is returned even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    // The flag makes repeated attach calls inject only once.
    if (!injected) {
      injected = true;
      ((HeathrowExpressFragment_GeneratedInjector) generatedComponent()).injectHeathrowExpressFragment((HeathrowExpressFragment) this);
    }
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(
        componentContext == null
            || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
            + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
