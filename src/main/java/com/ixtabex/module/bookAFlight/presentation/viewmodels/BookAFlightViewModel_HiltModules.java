/*
 * Registers BookAFlightViewModel with Hilt by name. One module binds it into the view model map
 * inside the ViewModelComponent, and another adds the same name to the key set inside the
 * ActivityRetainedComponent.
 */
package com.ixtabex.module.bookAFlight.presentation.viewmodels;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.StringKey;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.Module;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = BookAFlightViewModel.class
)
public final class BookAFlightViewModel_HiltModules {
  /**
   * The constructor is private so the holder is never instantiated; only its nested modules are
   * used.
   */
  private BookAFlightViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must equal the string returned by KeyModule.provide, or the key set entry will
     * not match this map entry.
     */
    @Binds
    @IntoMap
    @StringKey("com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BookAFlightViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtabex.module.bookAFlight.presentation.viewmodels.BookAFlightViewModel";
    }
  }
}
