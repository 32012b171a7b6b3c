/*
 * Gives Dagger a single shared factory for MobileNumberState. Every get builds a new state through
 * the no-argument constructor.
 */
package com.ixtabex.module.checkInPurchase.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MobileNumberState_Factory implements Factory<MobileNumberState> {
  @Override
  public MobileNumberState get() {
    return newInstance();
  }

  public static MobileNumberState_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MobileNumberState newInstance() {
    return new MobileNumberState();
  }

  // The JVM initialises this holder only on first use of create, so INSTANCE is built once without
  // locking.
  private static final class InstanceHolder {
    static final MobileNumberState_Factory INSTANCE = new MobileNumberState_Factory();
  }
}
