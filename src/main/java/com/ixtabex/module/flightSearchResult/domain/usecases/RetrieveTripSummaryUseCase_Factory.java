/*
 * Supplies RetrieveTripSummaryUseCase instances around a ManageFlightRepository. get() resolves
 * the stored Provider and hands the result to newInstance, which constructs the use case.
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
public final class RetrieveTripSummaryUseCase_Factory implements Factory<RetrieveTripSummaryUseCase> {
  private final Provider<ManageFlightRepository> manageFlightRepositoryProvider;

  public RetrieveTripSummaryUseCase_Factory(
      Provider<ManageFlightRepository> manageFlightRepositoryProvider) {
    this.manageFlightRepositoryProvider = manageFlightRepositoryProvider;
  }

  @Override
  public RetrieveTripSummaryUseCase get() {
    // The repository is looked up only when get() runs, not when the factory is created. Each call
    // returns a new use case.
    return newInstance(manageFlightRepositoryProvider.get());
  }

  public static RetrieveTripSummaryUseCase_Factory create(
      Provider<ManageFlightRepository> manageFlightRepositoryProvider) {
    return new RetrieveTripSummaryUseCase_Factory(manageFlightRepositoryProvider);
  }

  public static RetrieveTripSummaryUseCase newInstance(
      ManageFlightRepository manageFlightRepository) {
    return new RetrieveTripSummaryUseCase(manageFlightRepository);
  }
}
