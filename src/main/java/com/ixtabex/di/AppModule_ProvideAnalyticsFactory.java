package com.ixtabex.di;

import android.content.Context;

import com.ixtabex.core.utils.analytics.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideAnalyticsFactory implements Factory<AnalyticsTracker> {
  private final Provider<Context> appContextProvider;

  public AppModule_ProvideAnalyticsFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public AnalyticsTracker get() {
    return provideAnalytics(appContextProvider.get());
  }

  public static AppModule_ProvideAnalyticsFactory create(Provider<Context> appContextProvider) {
    return new AppModule_ProvideAnalyticsFactory(appContextProvider);
  }

  public static AnalyticsTracker provideAnalytics(Context appContext) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideAnalytics(appContext));
  }
}
