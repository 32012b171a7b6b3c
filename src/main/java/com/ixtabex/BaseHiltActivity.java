/*
 * Injects Hilt dependencies into MainActivity once a context becomes available. The constructor
 * registers a listener that calls inject. The injected flag lets only the first call fetch the
 * activity component, and the cast requires this instance to be a MainActivity.
 */
package com.ixtabex;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.ixtabex.core.view.base.BaseIxtaBexActivity;

/** Hilt version of BaseIxtaBexActivity */
abstract class BaseHiltActivity extends BaseIxtaBexActivity {
  private boolean injected = false;

  BaseHiltActivity() {
    super();
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(
        new OnContextAvailableListener() {
          @Override
          public void onContextAvailable(Context context) {
            inject();
          }
        });
  }

  @Override
  protected void inject() {
    if (!injected) {
      injected = true;

      MainActivityComponent component = (MainActivityComponent) generatedComponent();
      component.inject((MainActivity) this);
    }
  }
}
