package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.flight.mapping.FlexDataMapper;

/**
 * The class name does not match what it binds: this provides a FlexDataMapper. It is unscoped, so
 * each injection gets a new mapper.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ApplicationUtilsFactory implements Factory<FlexDataMapper> {
  @Override
  public FlexDataMapper get() {
    return provideApplicationUtils();
  }

  public static ApplicationUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Creates a new mapper on each call. Preconditions.f guards the result.
   */
  public static FlexDataMapper provideApplicationUtils() {
    return Preconditions.checkNotNullFromProvides(new FlexDataMapper());
  }

  private static final class InstanceHolder {
    private static final ApplicationUtilsFactory INSTANCE = new ApplicationUtilsFactory();
  }
}
