/*
 * Supplies GetLiveUpdatesURLWithPnrForFlightUseCase to Dagger. It wraps a
 * FlightLiveUpdatesRepository provider and builds a new use case from the repository on each get
 * call.
 */
package com.ixtabex.module.flightLiveUpdates.domain.usecase;

import com.ixtabex.module.flightLiveUpdates.domain.repository.FlightLiveUpdatesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetLiveUpdatesURLWithPnrForFlightUseCase_Factory implements Factory<GetLiveUpdatesURLWithPnrForFlightUseCase> {
  /**
   * Kept as a provider and resolved only inside get, so building this factory does not build the
   * repository.
   */
  private final Provider<FlightLiveUpdatesRepository> repositoryProvider;

  public GetLiveUpdatesURLWithPnrForFlightUseCase_Factory(
      Provider<FlightLiveUpdatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLiveUpdatesURLWithPnrForFlightUseCase get() {
    // No caching: two get calls give two separate use case objects, each with the repository the
    // provider returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetLiveUpdatesURLWithPnrForFlightUseCase_Factory create(
      Provider<FlightLiveUpdatesRepository> repositoryProvider) {
    return new GetLiveUpdatesURLWithPnrForFlightUseCase_Factory(repositoryProvider);
  }

  /**
   * The static path used when the repository is already at hand.
   */
  public static GetLiveUpdatesURLWithPnrForFlightUseCase newInstance(
      FlightLiveUpdatesRepository repository) {
    return new GetLiveUpdatesURLWithPnrForFlightUseCase(repository);
  }
}
