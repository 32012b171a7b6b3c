/*
 * Produces CreateObeSessionUseCase objects, each built from a LoyaltyRepository that the stored
 * provider returns at get() time. The factory holds only that provider and no instance, so two
 * get() calls give two distinct use cases.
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
public final class CreateObeSessionUseCase_Factory implements Factory<CreateObeSessionUseCase> {
  private final Provider<LoyaltyRepository> repositoryProvider;

  public CreateObeSessionUseCase_Factory(Provider<LoyaltyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CreateObeSessionUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static CreateObeSessionUseCase_Factory create(
      Provider<LoyaltyRepository> repositoryProvider) {
    return new CreateObeSessionUseCase_Factory(repositoryProvider);
  }

  /**
   * Shared by get() and by callers that already hold a repository.
   */
  public static CreateObeSessionUseCase newInstance(LoyaltyRepository repository) {
    return new CreateObeSessionUseCase(repository);
  }
}
