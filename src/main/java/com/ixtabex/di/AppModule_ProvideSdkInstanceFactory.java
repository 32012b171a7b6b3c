package com.ixtabex.di;

import android.content.Context;

import com.ixtabex.Configs;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Configs depends on the application Context, never on an activity Context, so it can outlive
 * screens.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideSdkInstanceFactory implements Factory<Configs> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideSdkInstanceFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Configs get() {
    // Context is resolved on each call; caching for the Singleton scope is done by the component.
    return provideSdkInstance(appContextProvider.get());
  }

  public static AppModule_ProvideSdkInstanceFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvideSdkInstanceFactory(appContextProvider);
  }

  /**
   * Throws if provideSdkInstance returns null.
   */
  public static Configs provideSdkInstance(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSdkInstance(appContext));
  }
}
