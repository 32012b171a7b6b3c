package com.ixtabex.module.dorvotia.presentation;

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
 * Same pairing as the other view models: the key set registers the class, the map binding builds
 * it.
 */
@OriginatingElement(
    topLevelClass = DorvoTiaViewModel.class
)
public final class DorvoTiaViewModel_HiltModules {
  private DorvoTiaViewModel_HiltModules() {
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
      // Must equal the StringKey below character for character, or lookup of this view model
      // fails.
      return "com.ixtabex.module.dorvotia.presentation.DorvoTiaViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the class name string, so renaming or moving the class needs both strings
     * updated together.
     */
    @Binds
    @StringKey(
        "com.ixtabex.module.dorvotia.presentation.DorvoTiaViewModel"
    )
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(DorvoTiaViewModel vm);
  }
}
