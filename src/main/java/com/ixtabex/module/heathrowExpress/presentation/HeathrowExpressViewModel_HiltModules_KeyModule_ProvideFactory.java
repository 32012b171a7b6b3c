/*
 * Supplies the Heathrow Express view-model key string to Dagger under the HiltViewModelMap.KeySet
 * qualifier. create returns one shared instance from the nested holder class, which the JVM
 * initializes on first access; get and provide both call KeyModule.provide and throw through
 * checkNotNullFromProvides if it returns null.
 */
package com.ixtabex.module.heathrowExpress.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class HeathrowExpressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HeathrowExpressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(HeathrowExpressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final HeathrowExpressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HeathrowExpressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
