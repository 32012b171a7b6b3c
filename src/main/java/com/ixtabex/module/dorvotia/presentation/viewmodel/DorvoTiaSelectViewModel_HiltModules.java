/*
 * Hilt wiring for DorvoTiaSelectViewModel. KeyModule contributes to the key set in the
 * activity-retained component, which outlives individual view models. BindsModule contributes the
 * view model to the map in the view model component, whose bindings include the SavedStateHandle
 * the Select view model takes.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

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

/**
 * Registers DorvoTiaSelectViewModel by class-name string in both the key set and the ViewModel map.
 */
@OriginatingElement(
    topLevelClass = DorvoTiaSelectViewModel.class
)
public final class DorvoTiaSelectViewModel_HiltModules {
  private DorvoTiaSelectViewModel_HiltModules() {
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
      // Must stay equal to the StringKey on binds; the two strings are the only link between the
      // set entry and the map entry.
      return "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaSelectViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @StringKey(
        "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaSelectViewModel"
    )
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(DorvoTiaSelectViewModel vm);
  }
}
