package com.ixtabex;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

// Hilt version of MultiDexApplication
public abstract class BaseHiltApplication extends MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private boolean injected = false;
  private final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(
          new dagger.hilt.android.internal.managers.ComponentSupplier() {
            @Override
            public Object get() {
              return DaggerHiltComponents_SingletonComponent.builder()
                  .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseHiltApplication.this))
                  .build();
            }
          });

  @Override
  public final dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager() {
    return componentManager;
  }

  /**
   * The flag keeps injection to a single run even if this is called more than once.
   */
  protected void injectIfNeeded() {
    if (!injected) {
      injected = true;

      ApplicationComponent component = (ApplicationComponent) generatedComponent();
      // The cast fails unless the concrete subclass is IxtaBexApplication.
      component.injectApplication((IxtaBexApplication) this);
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    injectIfNeeded();
    super.onCreate();
  }
}
