package com.ixtabex.di;

import com.ixtabex.data.remote.api.PaymentApiService;
import com.ixtabex.module.purchase.domain.PaymentTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * Singleton-scoped repository that needs both the payment API and a kotlinx Json instance for
 * serialization.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvidePaymentTokenRepositoryFactory implements Factory<PaymentTokenRepository> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  /**
   * The Json configuration comes from the graph, so its settings, such as leniency or unknown-key
   * handling, are decided where it is bound.
   */
  private final Provider<Json> jsonConverterProvider;

  /**
   * The API service comes first, then Json. create() and the static method keep that order.
   */
  public RepositoryModule_ProvidePaymentTokenRepositoryFactory(Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<Json> jsonConverterProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  /**
   * Resolves the API service before Json and builds a new repository per call.
   */
  @Override
  public PaymentTokenRepository get() {
    return providePaymentTokenRepository(paymentApiServiceProvider.get(), jsonConverterProvider.get());
  }

  public static RepositoryModule_ProvidePaymentTokenRepositoryFactory create(
      Provider<PaymentApiService> paymentApiServiceProvider, Provider<Json> jsonConverterProvider) {
    return new RepositoryModule_ProvidePaymentTokenRepositoryFactory(paymentApiServiceProvider, jsonConverterProvider);
  }

  /**
   * Static entry point. Callers pass their own Json, which may be configured differently from the
   * injected one.
   */
  public static PaymentTokenRepository providePaymentTokenRepository(
      PaymentApiService paymentApiService, Json jsonConverter) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePaymentTokenRepository(paymentApiService, jsonConverter));
  }
}
