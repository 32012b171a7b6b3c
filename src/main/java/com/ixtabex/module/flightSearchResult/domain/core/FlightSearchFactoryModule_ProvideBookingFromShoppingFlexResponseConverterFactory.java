package com.ixtabex.module.flightSearchResult.domain.core;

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
public final class FlightSearchFactoryModule_ProvideBookingFromShoppingFlexResponseConverterFactory implements Factory<FlexDataMapper> {
  @Override
  public FlexDataMapper get() {
    return provideBookingFromShoppingFlexResponseConverter();
  }

  public static FlightSearchFactoryModule_ProvideBookingFromShoppingFlexResponseConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Creates a new mapper on each call. Preconditions.f guards the result.
   */
  public static FlexDataMapper provideBookingFromShoppingFlexResponseConverter() {
    return Preconditions.checkNotNullFromProvides(FlightSearchFactoryModule.INSTANCE.provideBookingFromShoppingFlexResponseConverter());
  }

  private static final class InstanceHolder {
    private static final FlightSearchFactoryModule_ProvideBookingFromShoppingFlexResponseConverterFactory INSTANCE = new FlightSearchFactoryModule_ProvideBookingFromShoppingFlexResponseConverterFactory();
  }
}
