/*
 * Creates FlightsPlanPageRepositoryImpl for dependency injection. On every get it pulls a
 * FlightsPlanPageApiService from the stored provider and passes it to the static newInstance
 * wrapper around the constructor.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.FlightsPlanPageApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlightsPlanPageRepositoryImpl_Factory implements Factory<FlightsPlanPageRepositoryImpl> {
  /**
   * Kept as a provider rather than resolved in the constructor, so building the factory never
   * forces the API service to be created.
   */
  private final Provider<FlightsPlanPageApiService> flightsPlanPageApiServiceProvider;

  public FlightsPlanPageRepositoryImpl_Factory(
      Provider<FlightsPlanPageApiService> flightsPlanPageApiServiceProvider) {
    this.flightsPlanPageApiServiceProvider = flightsPlanPageApiServiceProvider;
  }

  @Override
  public FlightsPlanPageRepositoryImpl get() {
    // No scope is recorded, so each call returns a new repository.
    return newInstance(flightsPlanPageApiServiceProvider.get());
  }

  public static FlightsPlanPageRepositoryImpl_Factory create(
      Provider<FlightsPlanPageApiService> flightsPlanPageApiServiceProvider) {
    return new FlightsPlanPageRepositoryImpl_Factory(flightsPlanPageApiServiceProvider);
  }

  /**
   * Bypasses the providers, so callers that already hold a service can build the repository
   * directly.
   */
  public static FlightsPlanPageRepositoryImpl newInstance(
      FlightsPlanPageApiService flightsPlanPageApiService) {
    return new FlightsPlanPageRepositoryImpl(flightsPlanPageApiService);
  }
}
