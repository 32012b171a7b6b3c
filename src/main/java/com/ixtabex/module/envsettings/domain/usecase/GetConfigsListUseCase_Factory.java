/*
 * Supplies GetConfigsListUseCase objects to Dagger by taking a ConfigsRepository from the injected
 * provider and passing it to the use case constructor. Each get() asks the provider again and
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
public final class GetConfigsListUseCase_Factory implements Factory<GetConfigsListUseCase> {
  private final Provider<ConfigsRepository> configsRepositoryProvider;

  public GetConfigsListUseCase_Factory(Provider<ConfigsRepository> configsRepositoryProvider) {
    this.configsRepositoryProvider = configsRepositoryProvider;
  }

  @Override
  public GetConfigsListUseCase get() {
    // The repository is looked up only here, when get() runs, and never when the factory is
    // created.
    return newInstance(configsRepositoryProvider.get());
  }

  public static GetConfigsListUseCase_Factory create(
      Provider<ConfigsRepository> configsRepositoryProvider) {
    return new GetConfigsListUseCase_Factory(configsRepositoryProvider);
  }

  /**
   * Builds the use case from a repository the caller already holds. get() also builds through this
   * method, so the construction happens in one place.
   */
  public static GetConfigsListUseCase newInstance(ConfigsRepository configsRepository) {
    return new GetConfigsListUseCase(configsRepository);
  }
}
