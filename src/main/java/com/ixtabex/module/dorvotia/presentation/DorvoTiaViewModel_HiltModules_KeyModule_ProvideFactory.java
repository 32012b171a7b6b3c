package com.ixtabex.module.dorvotia.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Provides the DorvoTiaViewModel key into HiltViewModelMap.KeySet; no state beyond the shared
 * instance.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class DorvoTiaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DorvoTiaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Shares one instance across calls through the lazy holder, since the output never varies.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null, since Dagger does not allow null from @Provides.
    return Preconditions.checkNotNullFromProvides(DorvoTiaViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DorvoTiaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DorvoTiaViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
