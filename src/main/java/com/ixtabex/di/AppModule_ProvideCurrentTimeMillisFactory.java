package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Singleton scope; the result is a supplier of the current time, not a fixed time.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideCurrentTimeMillisFactory implements Factory {
  @Override
  public Object get() {
    return provideCurrentTimeMillis();
  }

  public static AppModule_ProvideCurrentTimeMillisFactory create() {
    return InstanceHolder.instance();
  }

  public static kotlin.jvm.functions.Function0<Long> provideCurrentTimeMillis() {
    // A supplier is provided instead of a Long, so each read gives a fresh time even though one
    // supplier instance is shared.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideCurrentTimeMillis());
  }

  public kotlin.jvm.functions.Function0<Long> provideLongValueInstance() {
    return provideCurrentTimeMillis();
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideCurrentTimeMillisFactory INSTANCE = new AppModule_ProvideCurrentTimeMillisFactory();

    static AppModule_ProvideCurrentTimeMillisFactory instance() {
      return INSTANCE;
    }
  }
}
