/*
 * Dagger factory that exposes the Select view model's key-set string.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the DorvoTiaSelectViewModel key into HiltViewModelMap.KeySet, with no state besides one
 * instance.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DorvoTiaSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  /**
   * Delegates to the static provide so the instance and static routes share one null check.
   */
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the lazily created shared instance; the factory has no fields, so one copy serves
   * every request.
   */
  public static DorvoTiaSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws through Dagger's precondition if KeyModule.provide returns null, rather than letting
    // null into the set.
    return Preconditions.checkNotNullFromProvides(DorvoTiaSelectViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DorvoTiaSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DorvoTiaSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
