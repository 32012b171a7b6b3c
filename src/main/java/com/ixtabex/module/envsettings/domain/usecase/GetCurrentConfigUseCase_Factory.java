/*
 * Supplies GetCurrentConfigUseCase objects to Dagger from a ConfigsRepository provider. create()
 * only wraps the provider. Each get() then resolves the repository and calls newInstance, which
 * builds a new use case.
 */
package com.ixtabex.module.envsettings.domain.usecase;

import com.ixtabex.module.envsettings.domain.repository.ConfigsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class GetCurrentConfigUseCase_Factory implements Factory<GetCurrentConfigUseCase> {
  private final Provider<ConfigsRepository> configsRepositoryProvider;

  public GetCurrentConfigUseCase_Factory(Provider<ConfigsRepository> configsRepositoryProvider) {
    this.configsRepositoryProvider = configsRepositoryProvider;
  }

  @Override
  public GetCurrentConfigUseCase get() {
    // The provider is consulted on every call, so the repository handed to each use case depends
    // on how that provider is scoped.
    return newInstance(configsRepositoryProvider.get());
  }

  public static GetCurrentConfigUseCase_Factory create(
      Provider<ConfigsRepository> configsRepositoryProvider) {
    return new GetCurrentConfigUseCase_Factory(configsRepositoryProvider);
  }

  /**
   * Calls the constructor directly, with no provider needed.
   */
  public static GetCurrentConfigUseCase newInstance(ConfigsRepository configsRepository) {
    return new GetCurrentConfigUseCase(configsRepository);
  }
}
