/*
 * Supplies FlightsInfoRepositoryImpl instances backed by a FlightInformationService. The provider
 * given to create or to the constructor is stored, and each get call asks it for a service and
 * passes that service to newInstance.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.FlightInformationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so no scope is recorded and every get yields a separate repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlightsInfoRepositoryImpl_Factory implements Factory<FlightsInfoRepositoryImpl> {
  private final Provider<FlightInformationService> flightInformationServiceProvider;

  public FlightsInfoRepositoryImpl_Factory(
      Provider<FlightInformationService> flightInformationServiceProvider) {
    this.flightInformationServiceProvider = flightInformationServiceProvider;
  }

  @Override
  public FlightsInfoRepositoryImpl get() {
    // The provider is queried on every call rather than once at construction. Whether repositories
    // share a service therefore depends on that service's own binding.
    return newInstance(flightInformationServiceProvider.get());
  }

  public static FlightsInfoRepositoryImpl_Factory create(
      Provider<FlightInformationService> flightInformationServiceProvider) {
    return new FlightsInfoRepositoryImpl_Factory(flightInformationServiceProvider);
  }

  public static FlightsInfoRepositoryImpl newInstance(
      FlightInformationService flightInformationService) {
    return new FlightsInfoRepositoryImpl(flightInformationService);
  }
}
