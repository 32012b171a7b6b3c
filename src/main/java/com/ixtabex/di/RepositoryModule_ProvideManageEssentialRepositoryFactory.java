package com.ixtabex.di;

import com.ixtabex.data.remote.api.ManageApiService;
import com.ixtabex.module.myTripDetails.domain.repository.ManageEssentialRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped and built from the same unqualified ManageApiService binding as
 * RepositoryModule_ProvideManageDashboardRepositoryFactory.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideManageEssentialRepositoryFactory implements Factory<ManageEssentialRepository> {
  /**
   * Resolved lazily, once per get() call.
   */
  private final Provider<ManageApiService> manageApiServiceProvider;

  public RepositoryModule_ProvideManageEssentialRepositoryFactory(Provider<ManageApiService> manageApiServiceProvider) {
    this.manageApiServiceProvider = manageApiServiceProvider;
  }

  /**
   * This class does not cache anything; each call yields a new repository.
   */
  @Override
  public ManageEssentialRepository get() {
    return provideManageEssentialRepository(manageApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideManageEssentialRepositoryFactory create(
      Provider<ManageApiService> manageApiServiceProvider) {
    return new RepositoryModule_ProvideManageEssentialRepositoryFactory(manageApiServiceProvider);
  }

  /**
   * Static entry point that forwards to RepositoryModule with an API service the caller already
   * holds.
   */
  public static ManageEssentialRepository provideManageEssentialRepository(
      ManageApiService manageApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideManageEssentialRepository(manageApiService));
  }
}
