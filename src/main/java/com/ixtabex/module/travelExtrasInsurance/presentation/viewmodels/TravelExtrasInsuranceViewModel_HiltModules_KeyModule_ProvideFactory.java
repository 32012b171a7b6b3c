/*
 * Exposes TravelExtrasInsuranceViewModel_HiltModules.KeyModule.provide to Dagger as a
 * Factory<String>. get delegates to the static provide, which null-checks the module's key string,
 * and create always returns one shared instance.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class TravelExtrasInsuranceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // Delegates to the static method, so instance and static callers get the same string.
    return provide();
  }

  public static TravelExtrasInsuranceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so every caller can share this single instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result. The module returns a string literal, so
    // the check passes.
    return Preconditions.checkNotNullFromProvides(TravelExtrasInsuranceViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is created when create first loads this class.
   */
  private static final class InstanceHolder {
    private static final TravelExtrasInsuranceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TravelExtrasInsuranceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
