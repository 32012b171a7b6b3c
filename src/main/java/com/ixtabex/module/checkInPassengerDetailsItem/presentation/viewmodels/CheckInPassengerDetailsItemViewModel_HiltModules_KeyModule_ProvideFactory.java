/*
 * Exposes KeyModule.provide as a Dagger factory for the key-set string. One shared factory is held
 * lazily in InstanceHolder, and each get returns the class-name string after a non-null check.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels;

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
public final class CheckInPassengerDetailsItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CheckInPassengerDetailsItemViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if provide ever returns null, since a
    // Provides method without Nullable may not yield null.
    return Preconditions.checkNotNullFromProvides(CheckInPassengerDetailsItemViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final CheckInPassengerDetailsItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CheckInPassengerDetailsItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
