package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.security.SecureRandom;
import java.util.Random;

/**
 * Singleton scope is recorded; without component caching each get() would create a new
 * SecureRandom.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideRandomFactory implements Factory {
  @Override
  public Object get() {
    return provideRandom();
  }

  public static AppModule_ProvideRandomFactory create() {
    return InstanceHolder.instance();
  }

  public static Random provideRandom() {
    // SecureRandom is returned typed as Random so callers only depend on the Random API.
    return Preconditions.checkNotNullFromProvides(new SecureRandom());
  }

  public Random provideRandomInstance() {
    return provideRandom();
  }

  /**
   * One stateless factory instance is shared by all callers.
   */
  private static final class InstanceHolder {
    private static final AppModule_ProvideRandomFactory INSTANCE = new AppModule_ProvideRandomFactory();

    static AppModule_ProvideRandomFactory instance() {
      return INSTANCE;
    }
  }
}
