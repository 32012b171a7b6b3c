/*
 * Dagger factory that supplies the string contributed by KeyModule.provide for the view model key
 * set.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies the DorvoTiaConnectViewModel key string into the HiltViewModelMap.KeySet set; holds no
 * state.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DorvoTiaConnectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns the one shared instance rather than a new object, since the factory has no fields and
   * every get yields the same string.
   */
  public static DorvoTiaConnectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's precondition throws if the module method returns null, so a broken contribution
    // fails immediately instead of leaving a null entry in the set.
    return Preconditions.checkNotNullFromProvides(DorvoTiaConnectViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DorvoTiaConnectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DorvoTiaConnectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
