package com.ixtabex;

import androidx.annotation.CallSuper;
import androidx.multidex.MultiDexApplication;

// Hilt version of MultiDexApplication
public abstract class BaseHiltApplication extends MultiDexApplication implements dagger.hilt.internal.GeneratedComponentManagerHolder {
  private boolean injected = false;
  private final dagger.hilt.android.internal.managers.ComponentSupplier componentSupplier =
      new dagger.hilt.android.internal.managers.ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerHiltComponents_SingletonComponent.builder()
              .applicationContextModule(new dagger.hilt.android.internal.modules.ApplicationContextModule(BaseHiltApplication.this))
              .build();
        }
      };
  private dagger.hilt.android.internal.managers.ApplicationComponentManager componentManager =
      new dagger.hilt.android.internal.managers.ApplicationComponentManager(componentSupplier);

  /**
   * The app's graph is built anew, as a new process builds it: the environment switch's restart, so that the
   * singletons made from the configuration (the network clients) take the saved environment's hosts.
   */
  public void rebuildComponent() {
    componentManager = new dagger.hilt.android.internal.managers.ApplicationComponentManager(componentSupplier);
  }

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
