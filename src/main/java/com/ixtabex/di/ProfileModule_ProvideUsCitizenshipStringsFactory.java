package com.ixtabex.di;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata({"javax.inject.Named", "dagger.hilt.android.qualifiers.ApplicationContext"})
@DaggerGenerated
public final class ProfileModule_ProvideUsCitizenshipStringsFactory implements Factory<String[]> {
  private final Provider<Context> appContextProvider;

  public ProfileModule_ProvideUsCitizenshipStringsFactory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public String[] get() {
    return provideUsCitizenshipStrings(appContextProvider.get());
  }

  public static ProfileModule_ProvideUsCitizenshipStringsFactory create(Provider<Context> appContextProvider) {
    return new ProfileModule_ProvideUsCitizenshipStringsFactory(appContextProvider);
  }

  public static String[] provideUsCitizenshipStrings(Context appContext) {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideUsCitizenshipStrings(appContext));
  }
}
