/*
 * Supplies the TravelExtrasLoungeViewModel key string as a Dagger Factory. Both get and provide
 * call KeyModule.provide and reject a null result.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class TravelExtrasLoungeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TravelExtrasLoungeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance, which the holder class creates on first use. The factory
    // is stateless, so one instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TravelExtrasLoungeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TravelExtrasLoungeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TravelExtrasLoungeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
