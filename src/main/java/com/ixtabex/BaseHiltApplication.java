package com.ixtabex;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

// Hilt version of MultiDexApplication
abstract class BaseHiltApplication extends MultiDexApplication implements gd.d_2 {
  private boolean injected = false;
  private final dagger.hilt.android.internal.managers.d_2 componentManager =
      new dagger.hilt.android.internal.managers.d_2(
          new dagger.hilt.android.internal.managers.f_2() {
            @Override
            public Object get() {
              return DaggerIxtaBexComponent.builder()
                  .applicationContextModule(new dagger.hilt.android.internal.modules.c_2(BaseHiltApplication.this))
                  .build();
            }
          });

  @Override
  public final dagger.hilt.android.internal.managers.d_2 componentManager() {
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
