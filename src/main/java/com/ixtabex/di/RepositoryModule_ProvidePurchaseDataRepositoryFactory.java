package com.ixtabex.di;

import com.ixtabex.data.remote.api.PaymentApiService;
import com.ixtabex.module.purchase.domain.PurchaseDataRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so every get() builds a new repository, while the PaymentApiService underneath may
 * still be shared. Any state kept in the repository is per injection.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvidePurchaseDataRepositoryFactory implements Factory<PurchaseDataRepository> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  public RepositoryModule_ProvidePurchaseDataRepositoryFactory(Provider<PaymentApiService> paymentApiServiceProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  @Override
  public PurchaseDataRepository get() {
    return providePurchaseDataRepository(paymentApiServiceProvider.get());
  }

  public static RepositoryModule_ProvidePurchaseDataRepositoryFactory create(
      Provider<PaymentApiService> paymentApiServiceProvider) {
    return new RepositoryModule_ProvidePurchaseDataRepositoryFactory(paymentApiServiceProvider);
  }

  /**
   * Preconditions.f turns a null from the module into an immediate failure.
   */
  public static PurchaseDataRepository providePurchaseDataRepository(
      PaymentApiService paymentApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePurchaseDataRepository(paymentApiService));
  }
}
