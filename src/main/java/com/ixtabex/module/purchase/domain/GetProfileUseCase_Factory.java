/*
 * Hands out GetProfileUseCase objects built around a LoyaltyRepository drawn from the stored
 * provider on each get(). create and the constructor are interchangeable ways to capture that
 * provider, and no instance is cached.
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
public final class GetProfileUseCase_Factory implements Factory<GetProfileUseCase> {
  private final Provider<LoyaltyRepository> repositoryProvider;

  public GetProfileUseCase_Factory(Provider<LoyaltyRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetProfileUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetProfileUseCase_Factory create(Provider<LoyaltyRepository> repositoryProvider) {
    return new GetProfileUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds directly from an already resolved repository; get() delegates here.
   */
  public static GetProfileUseCase newInstance(LoyaltyRepository repository) {
    return new GetProfileUseCase(repository);
  }
}
