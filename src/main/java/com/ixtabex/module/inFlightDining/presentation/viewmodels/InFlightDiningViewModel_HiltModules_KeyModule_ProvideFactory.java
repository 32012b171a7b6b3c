/*
 * Supplies the in-flight dining view-model key string to Dagger under the HiltViewModelMap.KeySet
 * qualifier. create returns the single instance from the nested holder class, which the JVM
 * creates on first access; get and provide both delegate to KeyModule.provide and throw through
 * checkNotNullFromProvides if it yields null.
 */
package com.ixtabex.module.inFlightDining.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class InFlightDiningViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static InFlightDiningViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(InFlightDiningViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final InFlightDiningViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new InFlightDiningViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
