package com.ixtabex.di;

import com.ixtabex.data.remote.api.ChangeFeeApiService;
import com.ixtabex.module.myTripDetails.domain.repository.ChangeFeeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideChangeFeeRepositoryFactory implements Factory<ChangeFeeRepository> {
  private final Provider<ChangeFeeApiService> changeFeeApiServiceProvider;

  public RepositoryModule_ProvideChangeFeeRepositoryFactory(Provider<ChangeFeeApiService> changeFeeApiServiceProvider) {
    this.changeFeeApiServiceProvider = changeFeeApiServiceProvider;
  }

  @Override
  public ChangeFeeRepository get() {
    return provideChangeFeeRepository(changeFeeApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideChangeFeeRepositoryFactory create(Provider<ChangeFeeApiService> changeFeeApiServiceProvider) {
    return new RepositoryModule_ProvideChangeFeeRepositoryFactory(changeFeeApiServiceProvider);
  }

  public static ChangeFeeRepository provideChangeFeeRepository(ChangeFeeApiService changeFeeApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideChangeFeeRepository(changeFeeApiService));
  }
}
