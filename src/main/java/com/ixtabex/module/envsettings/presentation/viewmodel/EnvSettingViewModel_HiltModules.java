/*
 * Registers EnvSettingViewModel with Hilt's view model lookup through two modules keyed by its
 * fully qualified class name. KeyModule adds the name to the key set in the activity-retained
 * component. BindsModule maps the same name to the view model in the view model component. Both
 * strings must stay identical for the view model to be found.
 */
package com.ixtabex.module.envsettings.presentation.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = EnvSettingViewModel.class
)
public final class EnvSettingViewModel_HiltModules {
  private EnvSettingViewModel_HiltModules() {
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
      // Must match the StringKey on BindsModule.binds character for character.
      return "com.ixtabex.module.envsettings.presentation.viewmodel.EnvSettingViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixtabex.module.envsettings.presentation.viewmodel.EnvSettingViewModel")
    public abstract ViewModel binds(EnvSettingViewModel vm);
  }
}
