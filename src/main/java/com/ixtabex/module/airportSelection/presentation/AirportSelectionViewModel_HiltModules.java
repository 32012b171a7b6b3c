/*
 * Registers AirportSelectionViewModel with Hilt's view model lookup. BindsModule puts the view
 * model into a map keyed by its fully qualified class name, and KeyModule adds the same string to
 * the key set. The two strings must stay identical, because a mismatch would leave the key and the
 * map entry unrelated.
 */
package com.ixtabex.module.airportSelection.presentation;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.InstallIn;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@OriginatingElement(
        topLevelClass = AirportSelectionViewModel.class
)
public final class AirportSelectionViewModel_HiltModules {
  /**
   * Private constructor; the class only groups the two nested modules.
   */
  private AirportSelectionViewModel_HiltModules() {
  }

  @InstallIn(ViewModelComponent.class)
  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @IntoMap
    @StringKey("com.ixtabex.module.airportSelection.presentation.AirportSelectionViewModel")
    @Binds
    public abstract ViewModel binds(AirportSelectionViewModel vm);
  }

  @InstallIn(ActivityRetainedComponent.class)
  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the StringKey value on BindsModule.binds.
      return "com.ixtabex.module.airportSelection.presentation.AirportSelectionViewModel";
    }
  }
}
