/*
 * Supplies the view model's key string to Dagger's set of keys, using one shared factory instance.
 * get and provide both delegate to KeyModule.provide.
 */
package com.ixtabex.module.myTripDetails.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class MyTripDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MyTripDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null can never enter
    // the key set.
    return Preconditions.checkNotNullFromProvides(MyTripDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialized only on first use by create, and Java runs that
     * initialization once, so every call returns this same factory.
     */
    private static final MyTripDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyTripDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
