package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

/**
 * Singleton scope is recorded for the component; the factory still calls provideJson() each time
 * get() runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideJsonFactory implements Factory {
  @Override
  public Object get() {
    return provideJson();
  }

  public static AppModule_ProvideJsonFactory create() {
    return InstanceHolder.instance();
  }

  public static Json provideJson() {
    // Throws if provideJson() returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideJson());
  }

  public Json provideJsonConverterInstance() {
    return provideJson();
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideJsonFactory INSTANCE = new AppModule_ProvideJsonFactory();

    static AppModule_ProvideJsonFactory instance() {
      return INSTANCE;
    }
  }
}
