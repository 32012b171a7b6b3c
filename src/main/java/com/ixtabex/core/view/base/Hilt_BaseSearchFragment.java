/*
 * Hilt layer between BaseIxtaBexFragment and BaseSearchFragment. It keeps its own component
 * context and injection flag, and overrides inject so the fragment is injected through the search
 * component as a BaseSearchFragment. Both onAttach overloads build the context wrapper before
 * injecting, and getContext and onGetLayoutInflater hand out that wrapped context.
 */
package com.ixtabex.core.view.base;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.MainThread;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

abstract class Hilt_BaseSearchFragment extends BaseIxtaBexFragment {
  // Holds the base context that this Fragment was first attached to.
  private ContextWrapper componentContext;

  // Whether the getContext() fix is disabled.
  private boolean disableGetContextFix;

  private boolean injected = false;

  Hilt_BaseSearchFragment() {
  }

  Hilt_BaseSearchFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Built from super.getContext(), the context as the parent class reports it, and only on
      // first use.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless the getContext fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @CallSuper
  @Override
  @MainThread
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws if the fragment is attached again to a different activity than its existing
    // wrapper's.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! "
                    + "Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @SuppressWarnings({ "InflateParams", "MissingOverride" })
  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater get a context wrapped for this fragment.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  @Override
  protected void inject() {
    if (!injected) {
      // The flag is set before injecting, so a repeat call from the other onAttach overload does
      // nothing.
      injected = true;
      ((BaseSearchFragmentComponent) generatedComponent()).inject((BaseSearchFragment) this);
    }
  }
}
