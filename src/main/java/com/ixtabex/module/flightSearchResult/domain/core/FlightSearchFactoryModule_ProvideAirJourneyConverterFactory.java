/*
 * Exposes FlightSearchFactoryModule's AirJourneyFromJourneyInfoConverter binding as a Dagger
 * factory that takes no inputs. The factory holds no state, so create() returns one shared
 * instance. Every get() delegates to provideAirJourneyConverter on the module's INSTANCE.
 */
package com.ixtabex.module.flightSearchResult.domain.core;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import app.flight.mapping.AirJourneyFromJourneyInfoConverter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlightSearchFactoryModule_ProvideAirJourneyConverterFactory implements Factory<AirJourneyFromJourneyInfoConverter> {
  @Override
  public AirJourneyFromJourneyInfoConverter get() {
    return provideAirJourneyConverter();
  }

  public static FlightSearchFactoryModule_ProvideAirJourneyConverterFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static AirJourneyFromJourneyInfoConverter provideAirJourneyConverter() {
    // A null from the module method raises an exception here instead of reaching the converter's
    // consumers.
    return Preconditions.checkNotNullFromProvides(FlightSearchFactoryModule.INSTANCE.provideAirJourneyConverter());
  }

  // The holder class defers building the shared factory until create() first touches it, and JVM
  // class initialization makes that happen once.
  private static final class InstanceHolder {
    private static final FlightSearchFactoryModule_ProvideAirJourneyConverterFactory INSTANCE = new FlightSearchFactoryModule_ProvideAirJourneyConverterFactory();
  }
}
