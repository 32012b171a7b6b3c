/*
 * Presents KeyModule.provide() as a Dagger Factory of String carrying the HiltViewModelMap.KeySet
 * qualifier. The factory holds no state, so create() returns one shared instance, and get()
 * forwards to provide().
 */
package com.ixtabex.module.envsettings.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class EnvSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EnvSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides rejects a null return from the module. Here the module returns a
    // constant literal, so the check always passes.
    return Preconditions.checkNotNullFromProvides(EnvSettingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The shared instance is created when create() first touches this holder class, following JVM
   * class initialization rules.
   */
  private static final class InstanceHolder {
    private static final EnvSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EnvSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
