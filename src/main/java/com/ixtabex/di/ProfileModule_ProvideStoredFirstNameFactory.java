package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ProfileModule_ProvideStoredFirstNameFactory implements Factory<String> {
  @Override
  @org.jetbrains.annotations.Nullable
  public String get() {
    return provideStoredFirstName();
  }

  public static ProfileModule_ProvideStoredFirstNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @org.jetbrains.annotations.Nullable
  public static String provideStoredFirstName() {
    return ProfileModule.INSTANCE.provideStoredFirstName();
  }

  private static final class InstanceHolder {
    private static final ProfileModule_ProvideStoredFirstNameFactory INSTANCE = new ProfileModule_ProvideStoredFirstNameFactory();
  }
}
