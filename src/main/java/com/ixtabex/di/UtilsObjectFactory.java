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
public final class UtilsObjectFactory implements Factory {
  @Override
  public Object get() {
    return provideUtilsObject();
  }

  public static UtilsObjectFactory create() {
    return InstanceHolder.instance();
  }

  public static FirebaseRemoteConfigWrapper provideUtilsObject() {
    // The null check only fails if INSTANCE is still null when this is read.
    return Preconditions.checkNotNullFromProvides(FirebaseRemoteConfigWrapper.INSTANCE);
  }

  public FirebaseRemoteConfigWrapper provideUtilsObjectInstance() {
    return provideUtilsObject();
  }

  /**
   * Lazy, thread-safe holder for the stateless factory.
   */
  private static final class InstanceHolder {
    private static final UtilsObjectFactory INSTANCE = new UtilsObjectFactory();

    static UtilsObjectFactory instance() {
      return INSTANCE;
    }
  }
}
