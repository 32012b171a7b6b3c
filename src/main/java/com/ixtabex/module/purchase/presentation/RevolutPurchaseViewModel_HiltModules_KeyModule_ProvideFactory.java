/*
 * Exposes RevolutPurchaseViewModel_HiltModules.KeyModule.provide to Dagger as a Factory<String>.
 * get and the static provide both return that key string after a null check, and create returns
 * one shared instance.
 */
package com.ixtabex.module.purchase.presentation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class RevolutPurchaseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RevolutPurchaseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory is stateless, so one instance serves all callers.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on null. The module returns a string literal, so the check
    // always passes.
    return Preconditions.checkNotNullFromProvides(RevolutPurchaseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily, the first time create touches this holder class.
   */
  private static final class InstanceHolder {
    private static final RevolutPurchaseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RevolutPurchaseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
