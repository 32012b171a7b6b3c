package com.ixtabex.di;

import com.ixtabex.data.remote.api.PaymentApiService;
import com.ixtabex.module.purchase.domain.AuthenticationKeyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each get() returns a new repository over the current payment API service.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideAuthenticationKeyRepositoryFactory implements Factory<AuthenticationKeyRepository> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  public RepositoryModule_ProvideAuthenticationKeyRepositoryFactory(
      Provider<PaymentApiService> paymentApiServiceProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  @Override
  public AuthenticationKeyRepository get() {
    // The payment service is fetched at call time rather than held directly.
    return provideAuthenticationKeyRepository(paymentApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideAuthenticationKeyRepositoryFactory create(
      Provider<PaymentApiService> paymentApiServiceProvider) {
    return new RepositoryModule_ProvideAuthenticationKeyRepositoryFactory(paymentApiServiceProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static AuthenticationKeyRepository provideAuthenticationKeyRepository(
      PaymentApiService paymentApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAuthenticationKeyRepository(paymentApiService));
  }
}
