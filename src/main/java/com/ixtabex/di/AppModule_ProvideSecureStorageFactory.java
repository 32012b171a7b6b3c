package com.ixtabex.di;

import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.session.PreferencesStore;

/**
 * The PreferencesStore is produced by the module method named provideSecureStorage, so searches
 * for that name lead to this binding.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideSecureStorageFactory implements Factory<PreferencesStore> {
  /**
   * The SharedPreferences is resolved lazily, when get() first runs, not when the factory is
   * constructed.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AppModule_ProvideSecureStorageFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * A new store is built from the current SharedPreferences on every call. Sharing it depends on
   * the singleton scope.
   */
  @Override
  public PreferencesStore get() {
    return provideSecureStorage(sharedPreferencesProvider.get());
  }

  public static AppModule_ProvideSecureStorageFactory create(Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AppModule_ProvideSecureStorageFactory(sharedPreferencesProvider);
  }

  /**
   * Static entry point wrapping AppModule.INSTANCE.provideSecureStorage.
   */
  public static PreferencesStore provideSecureStorage(SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSecureStorage(sharedPreferences));
  }
}
