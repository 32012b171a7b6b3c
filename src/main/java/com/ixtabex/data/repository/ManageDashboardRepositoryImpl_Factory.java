/*
 * Produces ManageDashboardRepositoryImpl objects backed by a ManageApiService taken from a
 * provider. create and the constructor only store the provider, and get delegates to newInstance.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.ManageApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope is recorded, so each get call builds a new dashboard repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageDashboardRepositoryImpl_Factory implements Factory<ManageDashboardRepositoryImpl> {
  private final Provider<ManageApiService> manageApiServiceProvider;

  public ManageDashboardRepositoryImpl_Factory(
      Provider<ManageApiService> manageApiServiceProvider) {
    this.manageApiServiceProvider = manageApiServiceProvider;
  }

  @Override
  public ManageDashboardRepositoryImpl get() {
    return newInstance(manageApiServiceProvider.get());
  }

  public static ManageDashboardRepositoryImpl_Factory create(
      Provider<ManageApiService> manageApiServiceProvider) {
    return new ManageDashboardRepositoryImpl_Factory(manageApiServiceProvider);
  }

  /**
   * Takes the same ManageApiService type as the essential repository factory. Whether the two
   * receive one instance depends on that service's binding.
   */
  public static ManageDashboardRepositoryImpl newInstance(ManageApiService manageApiService) {
    return new ManageDashboardRepositoryImpl(manageApiService);
  }
}
