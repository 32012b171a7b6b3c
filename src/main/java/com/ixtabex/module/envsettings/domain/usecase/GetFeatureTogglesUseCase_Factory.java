/*
 * Supplies GetFeatureTogglesUseCase objects to Dagger. The ConfigsRepository provider is kept
 * unresolved until get(), which fetches a repository and passes it through newInstance to the
 * constructor.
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
public final class GetFeatureTogglesUseCase_Factory implements Factory<GetFeatureTogglesUseCase> {
  private final Provider<ConfigsRepository> repositoryProvider;

  public GetFeatureTogglesUseCase_Factory(Provider<ConfigsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetFeatureTogglesUseCase get() {
    // A new use case is built on each call; the repository comes from whatever the provider
    // returns at that moment.
    return newInstance(repositoryProvider.get());
  }

  public static GetFeatureTogglesUseCase_Factory create(
      Provider<ConfigsRepository> repositoryProvider) {
    return new GetFeatureTogglesUseCase_Factory(repositoryProvider);
  }

  public static GetFeatureTogglesUseCase newInstance(ConfigsRepository repository) {
    return new GetFeatureTogglesUseCase(repository);
  }
}
