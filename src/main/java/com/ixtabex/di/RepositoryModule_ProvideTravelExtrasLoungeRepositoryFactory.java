package com.ixtabex.di;

import com.ixtabex.data.remote.api.TravelExtrasApiService;
import com.ixtabex.module.travelExtrasLounge.domain.repository.TravelExtrasLoungeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded, unlike the unscoped insurance repository built from the same API
 * service type.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTravelExtrasLoungeRepositoryFactory implements Factory<TravelExtrasLoungeRepository> {
  private final Provider<TravelExtrasApiService> travelExtrasApiServiceProvider;

  public RepositoryModule_ProvideTravelExtrasLoungeRepositoryFactory(
      Provider<TravelExtrasApiService> travelExtrasApiServiceProvider) {
    this.travelExtrasApiServiceProvider = travelExtrasApiServiceProvider;
  }

  @Override
  public TravelExtrasLoungeRepository get() {
    // The API service is resolved per call, so constructing this factory does not create it.
    return provideTravelExtrasLoungeRepository(travelExtrasApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideTravelExtrasLoungeRepositoryFactory create(
      Provider<TravelExtrasApiService> travelExtrasApiServiceProvider) {
    return new RepositoryModule_ProvideTravelExtrasLoungeRepositoryFactory(travelExtrasApiServiceProvider);
  }

  /**
   * A null repository from the module raises a NullPointerException.
   */
  public static TravelExtrasLoungeRepository provideTravelExtrasLoungeRepository(
      TravelExtrasApiService travelExtrasApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTravelExtrasLoungeRepository(travelExtrasApiService));
  }
}
