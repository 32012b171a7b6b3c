/*
 * Produces ManageEssentialRepositoryImpl objects from a ManageApiService provider. The constructor
 * and create only store the provider, and get resolves it and calls newInstance.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.ManageApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope recorded, every get returns a distinct essential repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageEssentialRepositoryImpl_Factory implements Factory<ManageEssentialRepositoryImpl> {
  private final Provider<ManageApiService> manageApiServiceProvider;

  public ManageEssentialRepositoryImpl_Factory(
      Provider<ManageApiService> manageApiServiceProvider) {
    this.manageApiServiceProvider = manageApiServiceProvider;
  }

  @Override
  public ManageEssentialRepositoryImpl get() {
    // The service is fetched on this call and not cached, so the factory holds no repository or
    // service state.
    return newInstance(manageApiServiceProvider.get());
  }

  public static ManageEssentialRepositoryImpl_Factory create(
      Provider<ManageApiService> manageApiServiceProvider) {
    return new ManageEssentialRepositoryImpl_Factory(manageApiServiceProvider);
  }

  /**
   * Usable without any provider when a ManageApiService is already at hand.
   */
  public static ManageEssentialRepositoryImpl newInstance(ManageApiService manageApiService) {
    return new ManageEssentialRepositoryImpl(manageApiService);
  }
}
