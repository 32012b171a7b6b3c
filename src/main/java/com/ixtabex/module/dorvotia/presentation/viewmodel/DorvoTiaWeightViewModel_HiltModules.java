/*
 * Hilt modules for DorvoTiaWeightViewModel, split by component. The key goes into the
 * activity-retained component's key set, which Hilt's ViewModel factory consults to decide whether
 * a class is Hilt-managed. The binding goes into the view model component's map, from which the
 * instance is created on request.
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
 * Registers DorvoTiaWeightViewModel in the key set and the ViewModel map under one string.
 */
@OriginatingElement(
    topLevelClass = DorvoTiaWeightViewModel.class
)
public final class DorvoTiaWeightViewModel_HiltModules {
  private DorvoTiaWeightViewModel_HiltModules() {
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
      // Needs to match the StringKey on binds character for character; a mismatch leaves the set
      // and the map pointing at different entries.
      return "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaWeightViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @StringKey(
        "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaWeightViewModel"
    )
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(DorvoTiaWeightViewModel vm);
  }
}
