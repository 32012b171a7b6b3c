package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ProfileModule_ProvideStoredSecondNameFactory implements Factory<String> {
  @Override
  @org.jetbrains.annotations.Nullable
  public String get() {
    return provideStoredSecondName();
  }

  public static ProfileModule_ProvideStoredSecondNameFactory create() {
    return InstanceHolder.INSTANCE;
  }

  @org.jetbrains.annotations.Nullable
  public static String provideStoredSecondName() {
    return ProfileModule.INSTANCE.provideStoredSecondName();
  }

  private static final class InstanceHolder {
    private static final ProfileModule_ProvideStoredSecondNameFactory INSTANCE = new ProfileModule_ProvideStoredSecondNameFactory();
  }
}
