/*
 * Creates GetPaymentTypesUseCase for Dagger from a single PaymentMethodsRepository provider. get
 * looks up the repository on every call and passes it to newInstance, which calls the use case
 * constructor.
 */
package com.ixtabex.module.checkInPurchase.domain;

import com.ixtabex.module.purchase.domain.PaymentMethodsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPaymentTypesUseCase_Factory implements Factory<GetPaymentTypesUseCase> {
  private final Provider<PaymentMethodsRepository> repositoryProvider;

  // Keeps the provider rather than a repository, so the repository is resolved on each get.
  // Whether the repository is shared is decided by its own binding.
  public GetPaymentTypesUseCase_Factory(Provider<PaymentMethodsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetPaymentTypesUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetPaymentTypesUseCase_Factory create(
      Provider<PaymentMethodsRepository> repositoryProvider) {
    return new GetPaymentTypesUseCase_Factory(repositoryProvider);
  }

  public static GetPaymentTypesUseCase newInstance(PaymentMethodsRepository repository) {
    return new GetPaymentTypesUseCase(repository);
  }
}
