/*
 * Supplies TravelExtrasLoungeRepositoryImpl objects from a TravelExtrasApiService provider. create
 * or the constructor keeps the provider, and get resolves a service and passes it to newInstance.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.TravelExtrasApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unlike the travel extras repository factory, this one records no scope, so every get returns a
 * distinct lounge repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TravelExtrasLoungeRepositoryImpl_Factory implements Factory<TravelExtrasLoungeRepositoryImpl> {
  private final Provider<TravelExtrasApiService> travelExtrasApiServiceProvider;

  public TravelExtrasLoungeRepositoryImpl_Factory(
      Provider<TravelExtrasApiService> travelExtrasApiServiceProvider) {
    this.travelExtrasApiServiceProvider = travelExtrasApiServiceProvider;
  }

  @Override
  public TravelExtrasLoungeRepositoryImpl get() {
    // The service is fetched fresh on each call; whether both travel extras repositories get the
    // same service depends on its binding.
    return newInstance(travelExtrasApiServiceProvider.get());
  }

  public static TravelExtrasLoungeRepositoryImpl_Factory create(
      Provider<TravelExtrasApiService> travelExtrasApiServiceProvider) {
    return new TravelExtrasLoungeRepositoryImpl_Factory(travelExtrasApiServiceProvider);
  }

  /**
   * Builds the lounge repository directly from a resolved service.
   */
  public static TravelExtrasLoungeRepositoryImpl newInstance(
      TravelExtrasApiService travelExtrasApiService) {
    return new TravelExtrasLoungeRepositoryImpl(travelExtrasApiService);
  }
}
