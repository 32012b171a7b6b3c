/*
 * Exposes FlightSearchFactoryModule's BookingTripMapper binding as an input-free Dagger factory,
 * and get() and the static provide method both route to the module's INSTANCE. create() hands out
 * one shared factory from a lazily initialized holder, which is enough because the factory has no
 * fields. ManageFlightSearchDelegate_Factory takes a Provider of this same type for its
 * fixConverter.
 */
package com.ixtabex.module.flightSearchResult.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.flight.mapping.BookingTripMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlightSearchFactoryModule_ProvideBookingFromShoppingFixResponseConverterFactory implements Factory<BookingTripMapper> {
  @Override
  public BookingTripMapper get() {
    return provideBookingFromShoppingFixResponseConverter();
  }

  public static FlightSearchFactoryModule_ProvideBookingFromShoppingFixResponseConverterFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static BookingTripMapper provideBookingFromShoppingFixResponseConverter() {
    // A null from the module method is rejected at once, so consumers never receive a null
    // BookingTripMapper.
    return Preconditions.checkNotNullFromProvides(FlightSearchFactoryModule.INSTANCE.provideBookingFromShoppingFixResponseConverter());
  }

  // The holder is loaded only on the first create() call, so the shared instance is built once and
  // lazily.
  private static final class InstanceHolder {
    private static final FlightSearchFactoryModule_ProvideBookingFromShoppingFixResponseConverterFactory INSTANCE = new FlightSearchFactoryModule_ProvideBookingFromShoppingFixResponseConverterFactory();
  }
}
