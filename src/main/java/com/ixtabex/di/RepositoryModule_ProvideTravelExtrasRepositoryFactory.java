package com.ixtabex.di;

import com.ixtabex.data.remote.api.TravelExtrasApiService;
import com.ixtabex.module.common.domain.repository.TravelExtrasRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped binding, so each injection point may get its own TravelExtrasRepository. They share
 * only what the API service provider shares.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTravelExtrasRepositoryFactory implements Factory<TravelExtrasRepository> {
  /**
   * Resolved lazily. The API service's own scope decides whether repositories share one client.
   */
  private final Provider<TravelExtrasApiService> travelExtrasApiServiceProvider;

  public RepositoryModule_ProvideTravelExtrasRepositoryFactory(
      Provider<TravelExtrasApiService> travelExtrasApiServiceProvider) {
    this.travelExtrasApiServiceProvider = travelExtrasApiServiceProvider;
  }

  /**
   * Builds a new repository on every call; this class does not cache anything.
   */
  @Override
  public TravelExtrasRepository get() {
    return provideTravelExtrasRepository(travelExtrasApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideTravelExtrasRepositoryFactory create(
      Provider<TravelExtrasApiService> travelExtrasApiServiceProvider) {
    return new RepositoryModule_ProvideTravelExtrasRepositoryFactory(travelExtrasApiServiceProvider);
  }

  /**
   * Static entry point that forwards to RepositoryModule. It is used when the API service is
   * already resolved.
   */
  public static TravelExtrasRepository provideTravelExtrasRepository(
      TravelExtrasApiService travelExtrasApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTravelExtrasRepository(travelExtrasApiService));
  }
}
