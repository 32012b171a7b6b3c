/*
 * Supplies AviosUseCase objects: a LoyaltyRepository provider is stored once, through create or
 * the constructor, and each get() call draws a repository from it and passes it to newInstance. No
 * instance is kept, so every get() returns a new use case.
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
public final class AviosUseCase_Factory implements Factory<AviosUseCase> {
  private final Provider<LoyaltyRepository> loyaltyRepositoryProvider;

  public AviosUseCase_Factory(Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public AviosUseCase get() {
    return newInstance(loyaltyRepositoryProvider.get());
  }

  public static AviosUseCase_Factory create(
      Provider<LoyaltyRepository> loyaltyRepositoryProvider) {
    return new AviosUseCase_Factory(loyaltyRepositoryProvider);
  }

  /**
   * get() also goes through here, so a caller that already holds a repository builds the use case
   * exactly as the factory does.
   */
  public static AviosUseCase newInstance(LoyaltyRepository loyaltyRepository) {
    return new AviosUseCase(loyaltyRepository);
  }
}
