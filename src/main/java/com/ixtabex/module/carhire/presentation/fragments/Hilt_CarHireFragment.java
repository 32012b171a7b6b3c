/*
 * Abstract base that CarHireFragment builds on so that Hilt can inject it once it attaches to a
 * host. On attach it wraps the host context once, keeps that wrapper in componentContext, and then
 * injects the fragment through the CarHireFragment_GeneratedInjector entry point. getContext and
 * the layout inflater hand out wrapped contexts, so lookups made through them reach the fragment's
 * Hilt component. Both onAttach overloads run the same steps in the same order: first the context,
 * then injection.
 */
package com.ixtabex.module.carhire.presentation.fragments;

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

public abstract class Hilt_CarHireFragment extends BaseBookFragment {
  /**
   * Null until the first attach. The shown code only sets it while it is null, so once set it is
   * never rebuilt for a later host.
   */
  private ContextWrapper componentContext;

  /**
   * Read at the same moment componentContext is created. When true, getContext keeps returning the
   * wrapper even after the host context is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Lets inject() do member injection at most once, even though both onAttach overloads call it.
   */
  private boolean injected = false;

  Hilt_CarHireFragment() {
    super();
  }

  Hilt_CarHireFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Wraps the current host context together with this fragment, so lookups through the wrapper
      // can reach the fragment's component.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While the fragment is detached, super.getContext() is null. In that case this returns null
    // like a plain fragment, unless the fix is disabled, and then the earlier wrapper is returned
    // instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  protected void inject() {
    // The flag is set before the component call. A repeated or nested call therefore skips
    // injection rather than injecting the fields twice.
    if (!injected) {
      // Hilt injection is done via entrypoints but inherited by descendants,
      // so this requires casting to the descendant type
      injected = true;
      ((CarHireFragment_GeneratedInjector) this.generatedComponent()).injectCarHireFragment((CarHireFragment) Hilt_CarHireFragment.this);
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection. Subclass code that runs after super.onAttach returns
    // already sees its injected fields.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a wrapped context, so that views this fragment inflates get this
    // fragment's Hilt context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  @CallSuper
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws if an earlier attach wrapped a different activity. Without this check, the kept
    // wrapper would silently go on pointing at the old activity, because
    // initializeComponentContext never replaces it.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
