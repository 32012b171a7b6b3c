/*
 * Base class for FlightSearchResultFragment that connects it to Hilt's fragment component. On
 * attach it wraps the host context and then injects the fragment once through the component
 * returned by the inherited generatedComponent(). getContext and onGetLayoutInflater expose the
 * wrapped context to callers and inflated views. Subclasses must call super in onAttach so the
 * wrapper exists before inject() runs.
 */
package com.ixtabex.module.flightSearchResult.presentation.fragments;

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

public abstract class Hilt_FlightSearchResultFragment extends BaseIxtaBexFragment {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Both onAttach overloads and any re-attach call inject(), so this flag limits injection to the
   * first call.
   */
  private boolean injected = false;

  Hilt_FlightSearchResultFragment() {
  }

  Hilt_FlightSearchResultFragment(int viewResourceId) {
    super(viewResourceId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Reads super.getContext(), because the override below calls back into this method and would
      // recurse while the wrapper is still null.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * Attaching again to a different activity than the one already wrapped is rejected.
   */
  @CallSuper
  @MainThread
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // A null wrapper means first attach. Later attaches must come from the same activity instance,
    // or checkState throws.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @CallSuper
  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;
      ((FlightSearchResultFragment_GeneratedInjector) this.generatedComponent()).injectFlightSearchResultFragment(((FlightSearchResultFragment) this));
    }
  }

  @Override
  public Context getContext() {
    // Detached with the fix enabled returns null. With it disabled, it returns whatever wrapper
    // was built before, even after detach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapper tied to this fragment, so they resolve through the
    // fragment component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
