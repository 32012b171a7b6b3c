/*
 * Dagger factory that hands the Print view model's key string to the key set.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Feeds the DorvoTiaPrintViewModel key into HiltViewModelMap.KeySet; it keeps no state.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DorvoTiaPrintViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    // The instance form delegates to the static provide so both paths apply the same null check.
    return provide();
  }

  public static DorvoTiaPrintViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so one lazily created instance from InstanceHolder is shared by all callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's null check makes a null from KeyModule.provide throw here instead of entering the
    // set.
    return Preconditions.checkNotNullFromProvides(DorvoTiaPrintViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DorvoTiaPrintViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DorvoTiaPrintViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
