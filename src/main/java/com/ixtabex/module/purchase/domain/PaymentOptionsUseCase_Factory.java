/*
 * Supplies PaymentOptionsUseCase instances, each wrapping a PaymentMethodsRepository obtained from
 * the provider given at construction. get() resolves that provider and delegates to newInstance;
 * no scope is declared, so every call yields a new use case.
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
public final class PaymentOptionsUseCase_Factory implements Factory<PaymentOptionsUseCase> {
  private final Provider<PaymentMethodsRepository> repositoryProvider;

  public PaymentOptionsUseCase_Factory(Provider<PaymentMethodsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PaymentOptionsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static PaymentOptionsUseCase_Factory create(
      Provider<PaymentMethodsRepository> repositoryProvider) {
    return new PaymentOptionsUseCase_Factory(repositoryProvider);
  }

  /**
   * Usable without any Provider when the repository is already in hand.
   */
  public static PaymentOptionsUseCase newInstance(PaymentMethodsRepository repository) {
    return new PaymentOptionsUseCase(repository);
  }
}
