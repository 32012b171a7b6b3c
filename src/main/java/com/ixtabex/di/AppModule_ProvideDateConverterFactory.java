package com.ixtabex.di;

import com.ixtabex.module.flightSearchResult.presentation.utils.DateConverterUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no dependencies, so one factory is kept in InstanceHolder. Being unscoped, each get() still
 * makes a new converter.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideDateConverterFactory implements Factory<DateConverterUtils> {
  @Override
  public DateConverterUtils get() {
    return provideDateConverter();
  }

  public static AppModule_ProvideDateConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Makes a new DateConverterUtils on each call. Preconditions.f guards the result.
   */
  public static DateConverterUtils provideDateConverter() {
    return Preconditions.checkNotNullFromProvides(new DateConverterUtils());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideDateConverterFactory INSTANCE = new AppModule_ProvideDateConverterFactory();
  }
}
