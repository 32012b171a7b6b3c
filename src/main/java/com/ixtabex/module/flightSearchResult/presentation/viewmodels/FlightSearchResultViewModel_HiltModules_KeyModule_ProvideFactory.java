/*
 * Supplies FlightSearchResultViewModel's key string to Dagger through KeyModule.provide(). It
 * keeps no state, so one shared instance serves every request.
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
public final class FlightSearchResultViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FlightSearchResultViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the singleton; InstanceHolder loads, and creates it, on the first call only.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from KeyModule.provide() with an exception instead of letting it into the key
    // set.
    return Preconditions.checkNotNullFromProvides(FlightSearchResultViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM's class initialization creates INSTANCE exactly once, with thread safety, without
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final FlightSearchResultViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FlightSearchResultViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
