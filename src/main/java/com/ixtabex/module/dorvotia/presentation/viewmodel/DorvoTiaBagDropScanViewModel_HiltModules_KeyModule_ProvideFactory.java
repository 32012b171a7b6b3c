/*
 * Exposes KeyModule.provide as a Dagger Factory of the scan view model's key string, shared
 * through one singleton created lazily. get and provide both return that literal.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DorvoTiaBagDropScanViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DorvoTiaBagDropScanViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the single shared instance, which is created when InstanceHolder is first loaded.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The null check runs on a string literal, so it passes and the key is returned unchanged.
    return Preconditions.checkNotNullFromProvides(DorvoTiaBagDropScanViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DorvoTiaBagDropScanViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DorvoTiaBagDropScanViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
