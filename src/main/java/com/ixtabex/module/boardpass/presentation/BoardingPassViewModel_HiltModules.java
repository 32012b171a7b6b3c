/*
 * Registers BoardingPassViewModel with Hilt's view model lookup. BindsModule puts it into the
 * ViewModel map of the view model component, keyed by its fully qualified class name. KeyModule
 * adds that same name to the key set in the activity-retained component. Both string keys must
 * stay identical, or a lookup by key would not find the binding.
 */
package com.ixtabex.module.boardpass.presentation;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.StringKey;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.Module;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = BoardingPassViewModel.class
)
public final class BoardingPassViewModel_HiltModules {
  /**
   * Private, so the holder class is not instantiated; it only groups the two nested modules.
   */
  private BoardingPassViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  @SuppressWarnings("deprecation")
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixtabex.module.boardpass.presentation.BoardingPassViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BoardingPassViewModel vm);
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
      return "com.ixtabex.module.boardpass.presentation.BoardingPassViewModel";
    }
  }
}
