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
public final class AppObjectFactory implements Factory<Configs> {
  private final Provider<Context> appContextProvider;

  public AppObjectFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Configs get() {
    // Context is resolved on each call; caching for the Singleton scope is done by the component.
    return provideAppObject(appContextProvider.get());
  }

  public static AppObjectFactory create(Provider<Context> appContextProvider) {
    return new AppObjectFactory(appContextProvider);
  }

  /**
   * Throws if provideSdkInstance returns null.
   */
  public static Configs provideAppObject(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideSdkInstance(appContext));
  }
}
