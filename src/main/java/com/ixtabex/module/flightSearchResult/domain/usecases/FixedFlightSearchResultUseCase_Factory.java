/*
 * Supplies FixedFlightSearchResultUseCase instances from a FixedFlightSearchResultRepository
 * Provider. create or the constructor stores the Provider, get() resolves it on demand, and
 * newInstance does the construction.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases;

import com.ixtabex.module.flightSearchResult.domain.repository.FixedFlightSearchResultRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FixedFlightSearchResultUseCase_Factory implements Factory<FixedFlightSearchResultUseCase> {
  private final Provider<FixedFlightSearchResultRepository> repositoryProvider;

  public FixedFlightSearchResultUseCase_Factory(
      Provider<FixedFlightSearchResultRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public FixedFlightSearchResultUseCase get() {
    // The repository is fetched when get() runs, not when the factory is built. A new use case
    // comes back on every call.
    return newInstance(repositoryProvider.get());
  }

  public static FixedFlightSearchResultUseCase_Factory create(
      Provider<FixedFlightSearchResultRepository> repositoryProvider) {
    return new FixedFlightSearchResultUseCase_Factory(repositoryProvider);
  }

  /**
   * Code that already holds a repository can call this directly without going through a Provider.
   */
  public static FixedFlightSearchResultUseCase newInstance(
      FixedFlightSearchResultRepository repository) {
    return new FixedFlightSearchResultUseCase(repository);
  }
}
