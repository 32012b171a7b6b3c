package com.ixtabex.di;

import com.albedor.threeds.sdk.api.ThreeDS2Service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope keeps one ThreeDS2Service in the component.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideThreeDS2ServiceFactory implements Factory {
  @Override
  public Object get() {
    return provideThreeDS2Service();
  }

  public static AppModule_ProvideThreeDS2ServiceFactory create() {
    return InstanceHolder.instance();
  }

  public static ThreeDS2Service provideThreeDS2Service() {
    // Throws if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideThreeDS2Service());
  }

  public ThreeDS2Service provideThreeDS2ServiceInstance() {
    return provideThreeDS2Service();
  }

  /**
   * The factory is stateless, so one lazily created instance serves all callers.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideThreeDS2ServiceFactory INSTANCE = new AppModule_ProvideThreeDS2ServiceFactory();

    static AppModule_ProvideThreeDS2ServiceFactory instance() {
      return INSTANCE;
    }
  }
}
