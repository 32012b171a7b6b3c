package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Named String binding with no null check.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class ProfileModule_ProvideStoredBirthDateFactory implements Factory {
  @Override
  @org.jetbrains.annotations.Nullable
  public Object get() {
    // The stored value is read again on every call, so it reflects the latest stored birth date.
    return provideStoredBirthDate();
  }

  public static ProfileModule_ProvideStoredBirthDateFactory create() {
    return InstanceHolder.instance();
  }

  @org.jetbrains.annotations.Nullable
  public static String provideStoredBirthDate() {
    // No checkNotNullFromProvides here, so a null result reaches the injection site unchanged.
    return ProfileModule.INSTANCE.provideStoredBirthDate();
  }

  @org.jetbrains.annotations.Nullable
  public String provideNamedStringInstance() {
    return provideStoredBirthDate();
  }

  private static final class InstanceHolder {
    private static final ProfileModule_ProvideStoredBirthDateFactory INSTANCE = new ProfileModule_ProvideStoredBirthDateFactory();

    static ProfileModule_ProvideStoredBirthDateFactory instance() {
      return INSTANCE;
    }
  }
}
