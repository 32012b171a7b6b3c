/*
 * Sets up dependency injection for PurchaseFragment on attach. The first attach builds a context
 * wrapper tied to this fragment, then injects the fragment through
 * PurchaseFragment_GeneratedInjector. A flag limits injection to one run even when both onAttach
 * overloads fire. getContext and the layout inflater hand out the wrapper rather than the raw host
 * context.
 */
package com.ixtabex.module.purchase.presentation;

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

public abstract class Hilt_PurchaseFragment extends BaseIxtaBexFragment {
  /**
   * Created lazily by initializeComponentContext and then reused; null until the fragment is first
   * attached.
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_PurchaseFragment() {
  }

  Hilt_PurchaseFragment(int layoutId) {
    super(layoutId);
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
    // Before attach the parent context is null, and unless the fix is disabled the method returns
    // null instead of building a wrapper over it.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    // Guards against double injection, since onAttach(Context) and onAttach(Activity) both call
    // this.
    if (!injected) {
      injected = true;
      ((PurchaseFragment_GeneratedInjector) this.generatedComponent()).injectPurchaseFragment((PurchaseFragment) this);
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
    // Clones the inflater around a fragment-bound wrapper, so views inflated by this fragment
    // receive that wrapper as their context.
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment= */ this));
  }

  @MainThread
  @CallSuper
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = this.componentContext;
    // Re-attaching to a different activity fails this check, because the cached wrapper would
    // still point at the first one.
    Preconditions.checkState(
        wrappedActivity == null
            || FragmentComponentManager.findActivity(wrappedActivity) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
