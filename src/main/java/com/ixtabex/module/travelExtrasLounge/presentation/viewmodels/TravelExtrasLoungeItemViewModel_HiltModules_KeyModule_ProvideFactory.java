/*
 * Supplies the item view model key string as a Dagger Factory. Both get and provide delegate to
 * KeyModule.provide and reject a null result.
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
public final class TravelExtrasLoungeItemViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TravelExtrasLoungeItemViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance is created by the holder class on the first create call. The factory has
    // no fields, so sharing it is harmless.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null, since a Provides method may not yield null here.
    return Preconditions.checkNotNullFromProvides(TravelExtrasLoungeItemViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TravelExtrasLoungeItemViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TravelExtrasLoungeItemViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
