package com.ixtabex.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton scope is recorded so one encrypted preferences instance can be shared once the
 * component caches it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideEncryptedSharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideEncryptedSharedPreferencesFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Only the application Context is used, so the preferences are not tied to an activity
    // lifetime.
    return provideEncryptedSharedPreferences(contextProvider.get());
  }

  public static AppModule_ProvideEncryptedSharedPreferencesFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideEncryptedSharedPreferencesFactory(contextProvider);
  }

  /**
   * Throws if the encrypted preferences come back null.
   */
  public static SharedPreferences provideEncryptedSharedPreferences(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideEncryptedSharedPreferences(context));
  }
}
