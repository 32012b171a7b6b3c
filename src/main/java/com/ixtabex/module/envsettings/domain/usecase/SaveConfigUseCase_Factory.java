/*
 * Supplies SaveConfigUseCase objects to Dagger. The factory stores a ConfigsRepository provider,
 * and each get() resolves it and builds a new use case through newInstance.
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
public final class SaveConfigUseCase_Factory implements Factory<SaveConfigUseCase> {
  private final Provider<ConfigsRepository> repositoryProvider;

  public SaveConfigUseCase_Factory(Provider<ConfigsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SaveConfigUseCase get() {
    // The provider is asked once per call, so repository sharing follows the provider's own
    // scoping.
    return newInstance(repositoryProvider.get());
  }

  public static SaveConfigUseCase_Factory create(
      Provider<ConfigsRepository> repositoryProvider) {
    return new SaveConfigUseCase_Factory(repositoryProvider);
  }

  public static SaveConfigUseCase newInstance(ConfigsRepository repository) {
    return new SaveConfigUseCase(repository);
  }
}
