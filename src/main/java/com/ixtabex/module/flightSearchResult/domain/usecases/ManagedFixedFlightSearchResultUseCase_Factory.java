/*
 * Supplies ManagedFixedFlightSearchResultUseCase instances from a ManageFlightRepository Provider.
 * get() resolves the repository and newInstance builds the use case around it. The same repository
 * type also feeds the passenger-info, trip-summary and managed flex use cases in this package, so
 * whether they share one repository object depends on how its Provider is bound.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases;

import com.ixtabex.module.flightSearchResult.domain.repository.ManageFlightRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManagedFixedFlightSearchResultUseCase_Factory implements Factory<ManagedFixedFlightSearchResultUseCase> {
  private final Provider<ManageFlightRepository> manageFlightRepositoryProvider;

  public ManagedFixedFlightSearchResultUseCase_Factory(
      Provider<ManageFlightRepository> manageFlightRepositoryProvider) {
    this.manageFlightRepositoryProvider = manageFlightRepositoryProvider;
  }

  @Override
  public ManagedFixedFlightSearchResultUseCase get() {
    // Every call yields a new use case, since nothing is cached in this factory.
    return newInstance(manageFlightRepositoryProvider.get());
  }

  public static ManagedFixedFlightSearchResultUseCase_Factory create(
      Provider<ManageFlightRepository> manageFlightRepositoryProvider) {
    return new ManagedFixedFlightSearchResultUseCase_Factory(manageFlightRepositoryProvider);
  }

  public static ManagedFixedFlightSearchResultUseCase newInstance(
      ManageFlightRepository manageFlightRepository) {
    return new ManagedFixedFlightSearchResultUseCase(manageFlightRepository);
  }
}
