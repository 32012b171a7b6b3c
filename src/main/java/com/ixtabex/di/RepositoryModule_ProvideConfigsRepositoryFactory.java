package com.ixtabex.di;

import com.ixtabex.core.utils.AppPreferences;
import com.ixtabex.module.envsettings.domain.repository.ConfigsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so a new repository is made on each injection. Its settings live in the injected
 * AppPreferences, not in the repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideConfigsRepositoryFactory implements Factory<ConfigsRepository> {
  private final Provider<AppPreferences> prefsUtilsProvider;

  public RepositoryModule_ProvideConfigsRepositoryFactory(Provider<AppPreferences> prefsUtilsProvider) {
    this.prefsUtilsProvider = prefsUtilsProvider;
  }

  @Override
  public ConfigsRepository get() {
    return provideConfigsRepository(prefsUtilsProvider.get());
  }

  public static RepositoryModule_ProvideConfigsRepositoryFactory create(Provider<AppPreferences> prefsUtilsProvider) {
    return new RepositoryModule_ProvideConfigsRepositoryFactory(prefsUtilsProvider);
  }

  /**
   * A null from the module throws here through Preconditions.f.
   */
  public static ConfigsRepository provideConfigsRepository(AppPreferences prefsUtils) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideConfigsRepository(prefsUtils));
  }
}
