/*
 * Builds ResetLoungeDataUseCase objects for Dagger. It holds a repository Provider and resolves it
 * once per get, then hands the repository to the use case constructor through newInstance.
 */
package com.ixtabex.module.travelExtrasLounge.domain.useCase;

import com.ixtabex.module.travelExtrasLounge.domain.repository.TravelExtrasLoungeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ResetLoungeDataUseCase_Factory implements Factory<ResetLoungeDataUseCase> {
  private final Provider<TravelExtrasLoungeRepository> repositoryProvider;

  public ResetLoungeDataUseCase_Factory(Provider<TravelExtrasLoungeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ResetLoungeDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static ResetLoungeDataUseCase_Factory create(
      Provider<TravelExtrasLoungeRepository> repositoryProvider) {
    return new ResetLoungeDataUseCase_Factory(repositoryProvider);
  }

  /**
   * Skips the Provider entirely, so callers that already hold a repository can build the use case
   * directly. No check is made on the argument here.
   */
  public static ResetLoungeDataUseCase newInstance(TravelExtrasLoungeRepository repository) {
    return new ResetLoungeDataUseCase(repository);
  }
}
