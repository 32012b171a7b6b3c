/*
 * Dagger factory exposing the Finish view model's key-set string through both an instance get and
 * a static provide.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the DorvoTiaFinishViewModel key into HiltViewModelMap.KeySet; no state beyond the shared
 * instance.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DorvoTiaFinishViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DorvoTiaFinishViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single instance suffices because the factory is stateless and get returns the same
    // constant each time.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps the module call in Dagger's null check, so a null return from KeyModule.provide fails
    // at once rather than reaching the set.
    return Preconditions.checkNotNullFromProvides(DorvoTiaFinishViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DorvoTiaFinishViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DorvoTiaFinishViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
