/*
 * Supplies RevolutPaymentUseCase instances, each given the RevolutPaymentRepository that the
 * stored provider returns when get() runs. Construction only stores the provider, so nothing is
 * resolved before the first get(). No scope is declared, so each call yields a separate use case.
 */
package com.ixtabex.module.purchase.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RevolutPaymentUseCase_Factory implements Factory<RevolutPaymentUseCase> {
  private final Provider<RevolutPaymentRepository> paymentRepositoryProvider;

  public RevolutPaymentUseCase_Factory(
      Provider<RevolutPaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public RevolutPaymentUseCase get() {
    return newInstance(paymentRepositoryProvider.get());
  }

  public static RevolutPaymentUseCase_Factory create(
      Provider<RevolutPaymentRepository> paymentRepositoryProvider) {
    return new RevolutPaymentUseCase_Factory(paymentRepositoryProvider);
  }

  /**
   * Shared by get() and by direct callers.
   */
  public static RevolutPaymentUseCase newInstance(RevolutPaymentRepository paymentRepository) {
    return new RevolutPaymentUseCase(paymentRepository);
  }
}
