package com.ixtabex.di;

import com.ixtabex.data.remote.api.TravelExtrasApiService;
import com.ixtabex.module.heathrowExpress.domain.HeathrowExpressRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each injection gets a new repository over the resolved travel extras API service.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideHeathrowExpressRepositoryFactory implements Factory<HeathrowExpressRepository> {
  private final Provider<TravelExtrasApiService> travelExtrasApiServiceProvider;

  public RepositoryModule_ProvideHeathrowExpressRepositoryFactory(
      Provider<TravelExtrasApiService> travelExtrasApiServiceProvider) {
    this.travelExtrasApiServiceProvider = travelExtrasApiServiceProvider;
  }

  @Override
  public HeathrowExpressRepository get() {
    // Resolving the provider inside get() defers building the API service until the repository is
    // needed.
    return provideHeathrowExpressRepository(travelExtrasApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideHeathrowExpressRepositoryFactory create(
      Provider<TravelExtrasApiService> travelExtrasApiServiceProvider) {
    return new RepositoryModule_ProvideHeathrowExpressRepositoryFactory(travelExtrasApiServiceProvider);
  }

  public static HeathrowExpressRepository provideHeathrowExpressRepository(
      TravelExtrasApiService travelExtrasApiService) {
    // Null results from the module are turned into an exception.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideHeathrowExpressRepository(travelExtrasApiService));
  }
}
