package com.ixtabex.di;

import com.ixtabex.data.remote.api.TravelExtrasApiService;
import com.ixtabex.module.travelExtrasInsurance.domain.repository.TravelExtrasInsuranceRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope metadata, so a new insurance repository is created on every request, unlike the
 * Singleton lounge repository that uses the same API service type.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTravelExtrasInsuranceRepositoryFactory implements Factory<TravelExtrasInsuranceRepository> {
  private final Provider<TravelExtrasApiService> travelExtrasApiServiceProvider;

  public RepositoryModule_ProvideTravelExtrasInsuranceRepositoryFactory(
      Provider<TravelExtrasApiService> travelExtrasApiServiceProvider) {
    this.travelExtrasApiServiceProvider = travelExtrasApiServiceProvider;
  }

  @Override
  public TravelExtrasInsuranceRepository get() {
    // The API service is obtained through the provider at call time, so its own scoping decides
    // whether instances are shared.
    return provideTravelExtrasInsuranceRepository(travelExtrasApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideTravelExtrasInsuranceRepositoryFactory create(
      Provider<TravelExtrasApiService> travelExtrasApiServiceProvider) {
    return new RepositoryModule_ProvideTravelExtrasInsuranceRepositoryFactory(travelExtrasApiServiceProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static TravelExtrasInsuranceRepository provideTravelExtrasInsuranceRepository(
      TravelExtrasApiService travelExtrasApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTravelExtrasInsuranceRepository(travelExtrasApiService));
  }
}
