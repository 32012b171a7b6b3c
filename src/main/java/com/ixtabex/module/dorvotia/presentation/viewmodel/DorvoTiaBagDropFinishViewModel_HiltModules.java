/*
 * Registers DorvoTiaBagDropFinishViewModel with Hilt's view model lookup in two halves.
 * BindsModule places the view model in a string-keyed map of ViewModel bindings inside
 * ViewModelComponent, and KeyModule adds the same string to a key set inside
 * ActivityRetainedComponent. The two strings have to match exactly, because the key set entry is
 * what marks the map entry as available.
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

@OriginatingElement(
    topLevelClass = DorvoTiaBagDropFinishViewModel.class
)
public final class DorvoTiaBagDropFinishViewModel_HiltModules {
  /**
   * Private constructor, since the class only holds the nested modules.
   */
  private DorvoTiaBagDropFinishViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropFinishViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(DorvoTiaBagDropFinishViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaBagDropFinishViewModel";
    }
  }
}
