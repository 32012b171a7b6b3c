/*
 * Builds GetLiveUpdatesURLForFlightUseCase objects for Dagger from a FlightLiveUpdatesRepository
 * provider. get asks the provider for a repository and passes it to newInstance.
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
public final class GetLiveUpdatesURLForFlightUseCase_Factory implements Factory<GetLiveUpdatesURLForFlightUseCase> {
  /**
   * The provider is read on every get call, not at construction, so whoever supplies it decides
   * how the repository is scoped.
   */
  private final Provider<FlightLiveUpdatesRepository> repositoryProvider;

  public GetLiveUpdatesURLForFlightUseCase_Factory(
      Provider<FlightLiveUpdatesRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetLiveUpdatesURLForFlightUseCase get() {
    // Each call creates a new use case; this factory caches nothing.
    return newInstance(repositoryProvider.get());
  }

  public static GetLiveUpdatesURLForFlightUseCase_Factory create(
      Provider<FlightLiveUpdatesRepository> repositoryProvider) {
    return new GetLiveUpdatesURLForFlightUseCase_Factory(repositoryProvider);
  }

  /**
   * Lets a caller that already holds a repository build the use case without going through a
   * provider.
   */
  public static GetLiveUpdatesURLForFlightUseCase newInstance(
      FlightLiveUpdatesRepository repository) {
    return new GetLiveUpdatesURLForFlightUseCase(repository);
  }
}
