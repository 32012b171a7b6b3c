/*
 * Hilt module pair for DorvoTiaPrintViewModel, split across two components. The key contribution
 * lives in the activity-retained component, where Hilt's ViewModel factory checks whether a
 * requested class is Hilt-managed. The binding lives in the view model component, where the
 * instance is actually created.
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
 * Registers DorvoTiaPrintViewModel both in the key set and in the ViewModel map under the same
 * string.
 */
@OriginatingElement(
    topLevelClass = DorvoTiaPrintViewModel.class
)
public final class DorvoTiaPrintViewModel_HiltModules {
  private DorvoTiaPrintViewModel_HiltModules() {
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
      // Has to match the StringKey on binds and the view model's fully qualified name; if they
      // drift apart, the set and the map no longer point to the same entry.
      return "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaPrintViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @StringKey(
        "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaPrintViewModel"
    )
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(DorvoTiaPrintViewModel vm);
  }
}
