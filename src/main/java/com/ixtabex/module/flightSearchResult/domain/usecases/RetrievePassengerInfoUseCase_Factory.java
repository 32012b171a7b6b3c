/*
 * Supplies RetrievePassengerInfoUseCase instances whose only dependency is a
 * ManageFlightRepository. create or the constructor stores the repository Provider, get() resolves
 * it, and newInstance calls the use-case constructor.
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
public final class RetrievePassengerInfoUseCase_Factory implements Factory<RetrievePassengerInfoUseCase> {
  private final Provider<ManageFlightRepository> manageFlightRepositoryProvider;

  public RetrievePassengerInfoUseCase_Factory(
      Provider<ManageFlightRepository> manageFlightRepositoryProvider) {
    this.manageFlightRepositoryProvider = manageFlightRepositoryProvider;
  }

  @Override
  public RetrievePassengerInfoUseCase get() {
    // No instance is kept between calls, so each get() resolves the Provider again and returns a
    // distinct use case.
    return newInstance(manageFlightRepositoryProvider.get());
  }

  public static RetrievePassengerInfoUseCase_Factory create(
      Provider<ManageFlightRepository> manageFlightRepositoryProvider) {
    return new RetrievePassengerInfoUseCase_Factory(manageFlightRepositoryProvider);
  }

  /**
   * Code that already holds a repository can build the use case here without a Provider.
   */
  public static RetrievePassengerInfoUseCase newInstance(
      ManageFlightRepository manageFlightRepository) {
    return new RetrievePassengerInfoUseCase(manageFlightRepository);
  }
}
