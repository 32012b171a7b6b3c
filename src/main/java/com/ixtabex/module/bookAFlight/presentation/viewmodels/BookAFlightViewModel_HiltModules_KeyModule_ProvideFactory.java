/*
 * Supplies the view model's name string to Dagger's key set from KeyModule.provide and rejects a
 * null result.
 */
package com.ixtabex.module.bookAFlight.presentation.viewmodels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class BookAFlightViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookAFlightViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null never enters
    // the key set.
    return Preconditions.checkNotNullFromProvides(BookAFlightViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is loaded on the first create() call, so the shared instance is built lazily and
   * only once.
   */
  private static final class InstanceHolder {
    private static final BookAFlightViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookAFlightViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
