/*
 * Wraps KeyModule.provide in a Dagger factory for the key-set string. A single factory is created
 * lazily in InstanceHolder and shared, and each get returns the class-name string after a null
 * check.
 */
package com.ixtabex.module.checkInPurchase.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInPurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckInPurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if provide returns null, because a Provides method without
    // Nullable must not yield null.
    return Preconditions.checkNotNullFromProvides(CheckInPurchaseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final CheckInPurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
