/*
 * Dagger factory for KeyModule's provide() binding. Both get() and the static provide() return the
 * CarHireViewModel key string after a null check. create() returns one shared instance kept in
 * InstanceHolder. That instance is made only when the holder class first loads, which happens on
 * the first create().
 */
package com.ixtabex.module.carhire.presentation.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CarHireViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CarHireViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails at once if the module method ever returns null, instead of passing a null key on.
    return Preconditions.checkNotNullFromProvides(CarHireViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CarHireViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CarHireViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
