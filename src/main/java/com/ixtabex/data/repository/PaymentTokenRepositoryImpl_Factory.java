/*
 * Builds PaymentTokenRepositoryImpl from a PaymentApiService and a kotlinx.serialization Json
 * converter. Both providers are stored at construction. get resolves them, payment service first,
 * and passes them to newInstance, which calls the repository constructor with the same argument
 * order.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.PaymentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

/**
 * No scope is recorded, so a new token repository results from each get.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PaymentTokenRepositoryImpl_Factory implements Factory<PaymentTokenRepositoryImpl> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  /**
   * Supplies the Json instance the repository receives; its settings come from wherever Json is
   * bound.
   */
  private final Provider<Json> jsonConverterProvider;

  public PaymentTokenRepositoryImpl_Factory(
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<Json> jsonConverterProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public PaymentTokenRepositoryImpl get() {
    // Both providers are asked on every call, so the factory caches neither the service nor the
    // converter.
    return newInstance(paymentApiServiceProvider.get(), jsonConverterProvider.get());
  }

  public static PaymentTokenRepositoryImpl_Factory create(
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<Json> jsonConverterProvider) {
    return new PaymentTokenRepositoryImpl_Factory(paymentApiServiceProvider, jsonConverterProvider);
  }

  /**
   * The two arguments have different types, so passing them in the wrong order would fail to
   * compile rather than silently mix them up.
   */
  public static PaymentTokenRepositoryImpl newInstance(PaymentApiService paymentApiService,
      Json jsonConverter) {
    return new PaymentTokenRepositoryImpl(paymentApiService, jsonConverter);
  }
}
