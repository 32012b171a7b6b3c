/*
 * Produces RemoveAncillaryUseCase for Dagger and gives it the TravelExtrasRepository from the
 * stored provider. The repository is resolved lazily inside get, and construction always goes
 * through newInstance.
 */
package com.ixtabex.module.common.domain.usecase;

import com.ixtabex.module.common.domain.repository.TravelExtrasRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RemoveAncillaryUseCase_Factory implements Factory<RemoveAncillaryUseCase> {
  private final Provider<TravelExtrasRepository> repositoryProvider;

  public RemoveAncillaryUseCase_Factory(Provider<TravelExtrasRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RemoveAncillaryUseCase get() {
    // Each call asks the provider again and builds a new use case around whatever repository it
    // returns.
    return newInstance(repositoryProvider.get());
  }

  public static RemoveAncillaryUseCase_Factory create(
      Provider<TravelExtrasRepository> repositoryProvider) {
    return new RemoveAncillaryUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction path for callers that already hold a repository.
   */
  public static RemoveAncillaryUseCase newInstance(TravelExtrasRepository repository) {
    return new RemoveAncillaryUseCase(repository);
  }
}
