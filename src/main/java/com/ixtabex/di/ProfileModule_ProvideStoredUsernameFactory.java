package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ProfileModule_ProvideStoredUsernameFactory implements Factory<String> {
  @Override
  public String get() {
    return provideStoredUsername();
  }

  public static ProfileModule_ProvideStoredUsernameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideStoredUsername() {
    return Preconditions.checkNotNullFromProvides(ProfileModule.INSTANCE.provideStoredUsername());
  }

  private static final class InstanceHolder {
    private static final ProfileModule_ProvideStoredUsernameFactory INSTANCE = new ProfileModule_ProvideStoredUsernameFactory();
  }
}
