/*
 * Builds FlexInfoRepositoryImpl objects for Dagger from a single FlightService dependency. The
 * constructor and create only store the provider, get resolves it on each call, and newInstance
 * calls the repository constructor directly.
 */
package com.ixtabex.data.repository;

import com.ixtabex.network.refactor.service.FlightService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The singleton scope is recorded here only as metadata. get itself builds a new repository on
 * every call, so any reuse must come from whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class FlexInfoRepositoryImpl_Factory implements Factory<FlexInfoRepositoryImpl> {
  private final Provider<FlightService> flightServiceProvider;

  public FlexInfoRepositoryImpl_Factory(Provider<FlightService> flightServiceProvider) {
    this.flightServiceProvider = flightServiceProvider;
  }

  @Override
  public FlexInfoRepositoryImpl get() {
    return newInstance(flightServiceProvider.get());
  }

  public static FlexInfoRepositoryImpl_Factory create(
      Provider<FlightService> flightServiceProvider) {
    return new FlexInfoRepositoryImpl_Factory(flightServiceProvider);
  }

  public static FlexInfoRepositoryImpl newInstance(FlightService flightService) {
    return new FlexInfoRepositoryImpl(flightService);
  }
}
