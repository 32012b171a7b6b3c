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
public final class DateConverterUtilsFactory implements Factory<DateConverterUtils> {
  @Override
  public DateConverterUtils get() {
    return provideDateConverterUtils();
  }

  public static DateConverterUtilsFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Makes a new DateConverterUtils on each call. Preconditions.f guards the result.
   */
  public static DateConverterUtils provideDateConverterUtils() {
    return Preconditions.checkNotNullFromProvides(new DateConverterUtils());
  }

  private static final class InstanceHolder {
    private static final DateConverterUtilsFactory INSTANCE = new DateConverterUtilsFactory();
  }
}
