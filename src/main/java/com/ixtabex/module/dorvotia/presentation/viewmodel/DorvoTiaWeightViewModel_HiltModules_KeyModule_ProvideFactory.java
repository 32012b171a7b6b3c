/*
 * Dagger factory that hands the Weight view model's key string to the key set.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the DorvoTiaWeightViewModel key to HiltViewModelMap.KeySet, with no state of its own.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DorvoTiaWeightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DorvoTiaWeightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single instance from InstanceHolder, created on first use; having no fields
    // means it keeps no per-caller state.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide throws here via Dagger's precondition instead of entering the
    // set.
    return Preconditions.checkNotNullFromProvides(DorvoTiaWeightViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DorvoTiaWeightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DorvoTiaWeightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
