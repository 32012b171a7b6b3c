/*
 * Builds LoyaltyRepositoryImpl from two loyalty services, one from the data.remote.api package and
 * one from the network.refactor package. get resolves both providers left to right, API service
 * first, and forwards them to newInstance, whose parameter order matches the repository
 * constructor.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.LoyaltyApiService;
import com.ixtabex.network.refactor.service.LoyaltyService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The recorded singleton scope does not change get, which constructs a fresh repository each time
 * it runs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class LoyaltyRepositoryImpl_Factory implements Factory<LoyaltyRepositoryImpl> {
  private final Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  /**
   * Supplies the LoyaltyService type, which sits in a different package from the API service
   * above; both are required.
   */
  private final Provider<LoyaltyService> loyaltyLegacyServiceProvider;

  public LoyaltyRepositoryImpl_Factory(Provider<LoyaltyApiService> loyaltyApiServiceProvider,
      Provider<LoyaltyService> loyaltyLegacyServiceProvider) {
    this.loyaltyApiServiceProvider = loyaltyApiServiceProvider;
    this.loyaltyLegacyServiceProvider = loyaltyLegacyServiceProvider;
  }

  @Override
  public LoyaltyRepositoryImpl get() {
    // Both providers are resolved before the constructor runs. If either one throws, no repository
    // is created.
    return newInstance(loyaltyApiServiceProvider.get(), loyaltyLegacyServiceProvider.get());
  }

  public static LoyaltyRepositoryImpl_Factory create(
      Provider<LoyaltyApiService> loyaltyApiServiceProvider,
      Provider<LoyaltyService> loyaltyLegacyServiceProvider) {
    return new LoyaltyRepositoryImpl_Factory(loyaltyApiServiceProvider, loyaltyLegacyServiceProvider);
  }

  public static LoyaltyRepositoryImpl newInstance(LoyaltyApiService loyaltyApiService,
      LoyaltyService loyaltyLegacyService) {
    return new LoyaltyRepositoryImpl(loyaltyApiService, loyaltyLegacyService);
  }
}
