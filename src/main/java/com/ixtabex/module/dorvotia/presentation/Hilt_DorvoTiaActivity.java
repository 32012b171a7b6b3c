package com.ixtabex.module.dorvotia.presentation;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * Base for DorvoTiaActivity that injects its members once the context is available.
 */
public abstract class Hilt_DorvoTiaActivity extends AppCompatActivity implements
        dagger.hilt.internal.GeneratedComponentManagerHolder {
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  Hilt_DorvoTiaActivity() {
    // Both constructors register the listener, so injection happens before onCreate whichever
    // constructor is used.
    _initHiltInternal();
  }

  Hilt_DorvoTiaActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
          inject();
      }
    });
  }

  protected ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking, made valid by the volatile field, creates exactly one manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory(

  ) {
    // Hilt view models are resolved first, and the default factory is used otherwise.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory(

    ));
  }

  protected void inject() {
    // The flag ensures injection runs only once even if the listener fires again.
    if (!injected) {
      injected = true;
      ((DorvoTiaActivity_GeneratedInjector) generatedComponent()).injectDorvoTiaActivity((DorvoTiaActivity) this);
    }
  }
}
