package com.ixtabex.di;

import com.ixtabex.data.remote.api.ManageApiService;
import com.ixtabex.module.myTripDetails.domain.repository.ManageDashboardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped, with no qualifier. The ManageApiService given here is the unqualified binding,
 * the same one RepositoryModule_ProvideManageEssentialRepositoryFactory receives.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideManageDashboardRepositoryFactory implements Factory<ManageDashboardRepository> {
  /**
   * Held as a Provider so the API service is created only when the repository is first requested.
   */
  private final Provider<ManageApiService> manageApiServiceProvider;

  public RepositoryModule_ProvideManageDashboardRepositoryFactory(Provider<ManageApiService> manageApiServiceProvider) {
    this.manageApiServiceProvider = manageApiServiceProvider;
  }

  /**
   * Each call creates a new repository. Keeping one instance relies on the singleton scope of the
   * enclosing component.
   */
  @Override
  public ManageDashboardRepository get() {
    return provideManageDashboardRepository(manageApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideManageDashboardRepositoryFactory create(
      Provider<ManageApiService> manageApiServiceProvider) {
    return new RepositoryModule_ProvideManageDashboardRepositoryFactory(manageApiServiceProvider);
  }

  /**
   * Direct builder for callers that already hold the API service. It forwards to RepositoryModule.
   */
  public static ManageDashboardRepository provideManageDashboardRepository(
      ManageApiService manageApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideManageDashboardRepository(manageApiService));
  }
}
