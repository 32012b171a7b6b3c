/*
 * Registers HeathrowExpressViewModel with Hilt's view-model lookup through two modules.
 * BindsModule, installed in the view-model component, puts the view model into the ViewModel map
 * under its fully qualified class name. KeyModule, installed in the activity-retained component,
 * adds that same name to the key set. The two string literals are equal, so the key listed in the
 * set names the map entry.
 */
package com.ixtabex.module.heathrowExpress.presentation;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.codegen.OriginatingElement;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = HeathrowExpressViewModel.class
)
public final class HeathrowExpressViewModel_HiltModules {
  private HeathrowExpressViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixtabex.module.heathrowExpress.presentation.HeathrowExpressViewModel")
    public abstract ViewModel binds(HeathrowExpressViewModel vm);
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
      return "com.ixtabex.module.heathrowExpress.presentation.HeathrowExpressViewModel";
    }
  }
}
