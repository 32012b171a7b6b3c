/*
 * Registers ChangePersonalDetailsViewModel with Hilt's view-model lookup through two nested
 * modules that share one key, the fully qualified class name. KeyModule adds that name to a string
 * set in the activity-retained component. BindsModule binds the view model into a map under the
 * same name in the view-model component.
 */
package com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;

import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = ChangePersonalDetailsViewModel.class
)
public final class ChangePersonalDetailsViewModel_HiltModules {
  private ChangePersonalDetailsViewModel_HiltModules() {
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
      // Must stay equal to the StringKey in BindsModule and to the class's real qualified name, so
      // moving or renaming the class means updating both.
      return "com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @dagger.Binds
    @HiltViewModelMap
    @dagger.multibindings.StringKey("com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsViewModel")
    public abstract ViewModel binds(ChangePersonalDetailsViewModel vm);
  }
}
