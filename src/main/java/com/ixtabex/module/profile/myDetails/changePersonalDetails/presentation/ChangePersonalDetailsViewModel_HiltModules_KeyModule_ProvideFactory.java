/*
 * Wraps KeyModule.provide() as a Factory<String> that returns the view-model class name after a
 * not-null check. create() returns one shared, stateless instance from a lazily initialized nested
 * holder.
 */
package com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class ChangePersonalDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChangePersonalDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which the constant
    // literal it returns cannot be.
    return Preconditions.checkNotNullFromProvides(ChangePersonalDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChangePersonalDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePersonalDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
