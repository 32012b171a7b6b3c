package com.ixtabex.di;

import com.ixtabex.data.remote.api.LoyaltyApiService;
import com.ixtabex.module.purchase.domain.LoyaltyRepository;
import com.ixtabex.network.refactor.service.LoyaltyService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so every injection can yield a new LoyaltyRepository built from both loyalty services.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideLoyaltyRepositoryFactory implements Factory<LoyaltyRepository> {
  private final Provider<LoyaltyApiService> loyaltyApiServiceProvider;

  /**
   * Supplies the older LoyaltyService alongside the newer API service. The repository receives
   * both and decides which to use.
   */
  private final Provider<LoyaltyService> loyaltyLegacyServiceProvider;

  /**
   * Parameter order is new API service, then legacy service. Both are Providers of distinct types,
   * but keep the order aligned with create().
   */
  public RepositoryModule_ProvideLoyaltyRepositoryFactory(Provider<LoyaltyApiService> loyaltyApiServiceProvider,
      Provider<LoyaltyService> loyaltyLegacyServiceProvider) {
    this.loyaltyApiServiceProvider = loyaltyApiServiceProvider;
    this.loyaltyLegacyServiceProvider = loyaltyLegacyServiceProvider;
  }

  @Override
  public LoyaltyRepository get() {
    // The API service provider is resolved before the legacy one on every call. Nothing is cached
    // here.
    return provideLoyaltyRepository(loyaltyApiServiceProvider.get(), loyaltyLegacyServiceProvider.get());
  }

  public static RepositoryModule_ProvideLoyaltyRepositoryFactory create(Provider<LoyaltyApiService> loyaltyApiServiceProvider,
      Provider<LoyaltyService> loyaltyLegacyServiceProvider) {
    return new RepositoryModule_ProvideLoyaltyRepositoryFactory(loyaltyApiServiceProvider, loyaltyLegacyServiceProvider);
  }

  /**
   * Direct entry point used when both services are already at hand, skipping the providers.
   */
  public static LoyaltyRepository provideLoyaltyRepository(LoyaltyApiService loyaltyApiService,
      LoyaltyService loyaltyLegacyService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideLoyaltyRepository(loyaltyApiService, loyaltyLegacyService));
  }
}
