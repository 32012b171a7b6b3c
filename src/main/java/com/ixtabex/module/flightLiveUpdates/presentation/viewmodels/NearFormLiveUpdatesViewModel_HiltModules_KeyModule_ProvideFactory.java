/*
 * Dagger factory for the key string that KeyModule.provide returns. Every call gives the same
 * fixed value, so the factory has no state and create hands out a single shared instance.
 */
package com.ixtabex.module.flightLiveUpdates.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class NearFormLiveUpdatesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NearFormLiveUpdatesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module's provide returns null. The shown module returns a fixed literal, so
    // the check always passes.
    return Preconditions.checkNotNullFromProvides(NearFormLiveUpdatesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This nested class is loaded only on the first create call, so the shared instance is built
   * lazily and once, through class initialization.
   */
  private static final class InstanceHolder {
    private static final NearFormLiveUpdatesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NearFormLiveUpdatesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
