/*
 * Builds ChangeFeeUseCase objects for Dagger from a single ChangeFeeRepository provider. create
 * wraps the provider in a factory. get asks the provider for a repository and passes it to
 * newInstance, which calls the constructor.
 */
package com.ixtabex.module.myTripDetails.domain.usecase;

import com.ixtabex.module.myTripDetails.domain.repository.ChangeFeeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeFeeUseCase_Factory implements Factory<ChangeFeeUseCase> {
  private final Provider<ChangeFeeRepository> changeFeeRepositoryProvider;

  public ChangeFeeUseCase_Factory(Provider<ChangeFeeRepository> changeFeeRepositoryProvider) {
    this.changeFeeRepositoryProvider = changeFeeRepositoryProvider;
  }

  @Override
  public ChangeFeeUseCase get() {
    // Every call yields a new use case, while the repository it receives is whatever the provider
    // returns at that moment.
    return newInstance(changeFeeRepositoryProvider.get());
  }

  public static ChangeFeeUseCase_Factory create(
      Provider<ChangeFeeRepository> changeFeeRepositoryProvider) {
    return new ChangeFeeUseCase_Factory(changeFeeRepositoryProvider);
  }

  public static ChangeFeeUseCase newInstance(ChangeFeeRepository changeFeeRepository) {
    return new ChangeFeeUseCase(changeFeeRepository);
  }
}
