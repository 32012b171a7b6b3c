package com.ixtabex.di;

import com.ixtabex.data.remote.api.ManageApiService;
import com.ixtabex.module.myTripDetails.domain.repository.ChangeFlightRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideChangeFlightRepositoryFactory implements Factory<ChangeFlightRepository> {
  private final Provider<ManageApiService> manageApiServiceProvider;

  public RepositoryModule_ProvideChangeFlightRepositoryFactory(Provider<ManageApiService> manageApiServiceProvider) {
    this.manageApiServiceProvider = manageApiServiceProvider;
  }

  @Override
  public ChangeFlightRepository get() {
    return provideChangeFlightRepository(manageApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideChangeFlightRepositoryFactory create(Provider<ManageApiService> manageApiServiceProvider) {
    return new RepositoryModule_ProvideChangeFlightRepositoryFactory(manageApiServiceProvider);
  }

  public static ChangeFlightRepository provideChangeFlightRepository(ManageApiService manageApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideChangeFlightRepository(manageApiService));
  }
}
