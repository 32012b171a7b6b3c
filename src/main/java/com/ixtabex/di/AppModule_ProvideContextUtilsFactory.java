package com.ixtabex.di;

import android.content.Context;

import com.ixtabex.core.utils.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class AppModule_ProvideContextUtilsFactory implements Factory<AppPreferences> {
  private final Provider<Context> contextProvider;

  public AppModule_ProvideContextUtilsFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppPreferences get() {
    return provideContextUtils(contextProvider.get());
  }

  public static AppModule_ProvideContextUtilsFactory create(Provider<Context> contextProvider) {
    return new AppModule_ProvideContextUtilsFactory(contextProvider);
  }

  public static AppPreferences provideContextUtils(Context context) {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContextUtils(context));
  }
}
