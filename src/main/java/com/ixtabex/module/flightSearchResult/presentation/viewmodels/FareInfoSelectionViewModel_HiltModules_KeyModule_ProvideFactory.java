/*
 * Supplies FareInfoSelectionViewModel's key string to Dagger by delegating to KeyModule.provide().
 * A single shared instance is used, because the factory holds no state.
 */
package com.ixtabex.module.flightSearchResult.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class FareInfoSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FareInfoSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the lazily created singleton; the holder class is loaded on the first call.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide() ever returns null, since a null cannot go into the key set.
    return Preconditions.checkNotNullFromProvides(FareInfoSelectionViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM initializes INSTANCE once, with thread safety, when create() first
   * touches this class.
   */
  private static final class InstanceHolder {
    private static final FareInfoSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FareInfoSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
