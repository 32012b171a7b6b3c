/*
 * Creates AddTravelExtrasInsuranceUseCase for Dagger from a TravelExtrasInsuranceRepository
 * provider. The provider is stored at construction and read only in get, which passes the
 * repository it returns to newInstance. newInstance calls the use case's constructor and is
 * static, so it also works with a repository already in hand.
 */
package com.ixtabex.module.travelExtrasInsurance.domain.usecase;

import com.ixtabex.module.travelExtrasInsurance.domain.repository.TravelExtrasInsuranceRepository;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AddTravelExtrasInsuranceUseCase_Factory implements Factory<AddTravelExtrasInsuranceUseCase> {
  private final Provider<TravelExtrasInsuranceRepository> repositoryProvider;

  public AddTravelExtrasInsuranceUseCase_Factory(Provider<TravelExtrasInsuranceRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AddTravelExtrasInsuranceUseCase get() {
    // The repository is fetched on each call, so every use case gets whatever instance the
    // repository binding's scope yields.
    return newInstance(repositoryProvider.get());
  }

  /**
   * Returns a new factory on each call; nothing is cached here.
   */
  public static AddTravelExtrasInsuranceUseCase_Factory create(
      Provider<TravelExtrasInsuranceRepository> repositoryProvider) {
    return new AddTravelExtrasInsuranceUseCase_Factory(repositoryProvider);
  }

  public static AddTravelExtrasInsuranceUseCase newInstance(
      TravelExtrasInsuranceRepository repository) {
    return new AddTravelExtrasInsuranceUseCase(repository);
  }
}
