/*
 * Builds TravelExtrasRepositoryImpl from a TravelExtrasApiService. The constructor or create
 * stores the provider, and get resolves it and calls newInstance.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.TravelExtrasApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded as metadata only. get below still constructs a new repository on
 * each call, so one shared instance depends on whatever holds this factory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class TravelExtrasRepositoryImpl_Factory implements Factory<TravelExtrasRepositoryImpl> {
  private final Provider<TravelExtrasApiService> travelExtrasApiServiceProvider;

  public TravelExtrasRepositoryImpl_Factory(
      Provider<TravelExtrasApiService> travelExtrasApiServiceProvider) {
    this.travelExtrasApiServiceProvider = travelExtrasApiServiceProvider;
  }

  @Override
  public TravelExtrasRepositoryImpl get() {
    // Asks the provider on every call; the factory itself caches neither the service nor the
    // repository.
    return newInstance(travelExtrasApiServiceProvider.get());
  }

  public static TravelExtrasRepositoryImpl_Factory create(
      Provider<TravelExtrasApiService> travelExtrasApiServiceProvider) {
    return new TravelExtrasRepositoryImpl_Factory(travelExtrasApiServiceProvider);
  }

  /**
   * Creates the repository without a provider when a TravelExtrasApiService is already available.
   */
  public static TravelExtrasRepositoryImpl newInstance(
      TravelExtrasApiService travelExtrasApiService) {
    return new TravelExtrasRepositoryImpl(travelExtrasApiService);
  }
}
