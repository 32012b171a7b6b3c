/*
 * Builds FlightsPlanPageUseCase objects for Dagger from one FlightsPlanPageRepository provider.
 * create stores the provider in a factory, and get reads from it and then calls newInstance, which
 * runs the constructor.
 */
package com.ixtabex.module.myTripDetails.domain.usecase;

import com.ixtabex.module.myTripDetails.domain.repository.FlightsPlanPageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlightsPlanPageUseCase_Factory implements Factory<FlightsPlanPageUseCase> {
  private final Provider<FlightsPlanPageRepository> flightsPlanPageRepositoryProvider;

  public FlightsPlanPageUseCase_Factory(
      Provider<FlightsPlanPageRepository> flightsPlanPageRepositoryProvider) {
    this.flightsPlanPageRepositoryProvider = flightsPlanPageRepositoryProvider;
  }

  @Override
  public FlightsPlanPageUseCase get() {
    // The provider is read anew on each call, and each call returns a separate use case instance.
    return newInstance(flightsPlanPageRepositoryProvider.get());
  }

  public static FlightsPlanPageUseCase_Factory create(
      Provider<FlightsPlanPageRepository> flightsPlanPageRepositoryProvider) {
    return new FlightsPlanPageUseCase_Factory(flightsPlanPageRepositoryProvider);
  }

  public static FlightsPlanPageUseCase newInstance(
      FlightsPlanPageRepository flightsPlanPageRepository) {
    return new FlightsPlanPageUseCase(flightsPlanPageRepository);
  }
}
