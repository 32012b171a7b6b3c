package com.ixtabex.di;

import android.content.Context;

import com.ixtabex.core.network.base.InternetActionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Context must carry the ApplicationContext qualifier; an Activity context would be held by a
 * singleton beyond its lifecycle.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideApiClientFactory implements Factory<InternetActionManager> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideApiClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public InternetActionManager get() {
    // The application context is resolved per call; the singleton scope ensures the manager is
    // built once.
    return provideApiClient(contextProvider.get());
  }

  public static AppModule_ProvideApiClientFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideApiClientFactory(contextProvider);
  }

  public static InternetActionManager provideApiClient(Context context) {
    // The module's provideApiClient builds the InternetActionManager; a null result throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideApiClient(context));
  }
}
