/*
 * Produces PurchaseDataRepositoryImpl objects from a PaymentApiService provider. The constructor
 * and create store the provider, and each get resolves one service and hands it to newInstance.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.PaymentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The scope metadata is empty, so every get builds a separate purchase data repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseDataRepositoryImpl_Factory implements Factory<PurchaseDataRepositoryImpl> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  public PurchaseDataRepositoryImpl_Factory(
      Provider<PaymentApiService> paymentApiServiceProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  @Override
  public PurchaseDataRepositoryImpl get() {
    // The payment service type is also taken by the token, 3DS and card payment repository
    // factories; whether they share one instance is decided by its binding.
    return newInstance(paymentApiServiceProvider.get());
  }

  public static PurchaseDataRepositoryImpl_Factory create(
      Provider<PaymentApiService> paymentApiServiceProvider) {
    return new PurchaseDataRepositoryImpl_Factory(paymentApiServiceProvider);
  }

  /**
   * Builds the repository directly from a service that is already resolved.
   */
  public static PurchaseDataRepositoryImpl newInstance(PaymentApiService paymentApiService) {
    return new PurchaseDataRepositoryImpl(paymentApiService);
  }
}
