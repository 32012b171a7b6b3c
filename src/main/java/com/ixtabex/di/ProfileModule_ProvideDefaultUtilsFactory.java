package com.ixtabex.di;

import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped, yet it always hands out the same FirebaseRemoteConfigWrapper.INSTANCE object.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ProfileModule_ProvideDefaultUtilsFactory implements Factory {
  @Override
  public Object get() {
    return provideDefaultUtils();
  }

  public static ProfileModule_ProvideDefaultUtilsFactory create() {
    return InstanceHolder.instance();
  }

  public static FirebaseRemoteConfigWrapper provideDefaultUtils() {
    // The null check only fails if INSTANCE is still null when this is read.
    return Preconditions.checkNotNullFromProvides(FirebaseRemoteConfigWrapper.INSTANCE);
  }

  public FirebaseRemoteConfigWrapper provideUtilsObjectInstance() {
    return provideDefaultUtils();
  }

  /**
   * Lazy, thread-safe holder for the stateless factory.
   */
  private static final class InstanceHolder {
    private static final ProfileModule_ProvideDefaultUtilsFactory INSTANCE = new ProfileModule_ProvideDefaultUtilsFactory();

    static ProfileModule_ProvideDefaultUtilsFactory instance() {
      return INSTANCE;
    }
  }
}
