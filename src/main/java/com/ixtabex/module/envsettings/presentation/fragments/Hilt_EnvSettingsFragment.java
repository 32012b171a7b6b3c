/*
 * Base class for EnvSettingsFragment that runs Hilt member injection on attach and hands out a
 * context tied to the fragment's component. getContext, both onAttach overloads and
 * onGetLayoutInflater share one ContextWrapper, which FragmentComponentManager builds lazily. The
 * injected flag makes inject() run the injector at most once per instance.
 */
package com.ixtabex.module.envsettings.presentation.fragments;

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

public abstract class Hilt_EnvSettingsFragment extends BaseIxtaBexFragment {
  /**
   * Built on first need from the host context and never cleared, so later calls return this same
   * wrapper.
   */
  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix at the moment the wrapper is built. When true, getContext
   * keeps returning the wrapper after the base context is gone.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_EnvSettingsFragment() {
  }

  Hilt_EnvSettingsFragment(int viewResourceId) {
    super(viewResourceId);
  }

  @Override
  public Context getContext() {
    // When detached, the base context is null and this returns null, unless the fix flag was set
    // to disabled, in which case the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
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
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A wrapper from an earlier attach must belong to this same activity. Attaching to a different
    // activity fails this check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  protected void inject() {
    // The flag is set before injecting, so when both onAttach overloads fire during one attach,
    // injection still happens only once.
    if (!injected) {
      injected = true;
      ((EnvSettingsFragment_GeneratedInjector) generatedComponent())
          .injectEnvSettingsFragment((EnvSettingsFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a component-aware context so that views this fragment inflates can
    // reach its component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
