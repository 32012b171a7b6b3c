/*
 * Registers NearFormLiveUpdatesViewModel with Hilt's view model support in two parts. KeyModule
 * adds the class name to the key set in ActivityRetainedComponent, and BindsModule maps that same
 * name to the view model in ViewModelComponent. The two string literals must stay identical so
 * that the key set entry and the map entry name the same view model.
 */
package com.ixtabex.module.flightLiveUpdates.presentation.viewmodels;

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
    topLevelClass = NearFormLiveUpdatesViewModel.class
)
public final class NearFormLiveUpdatesViewModel_HiltModules {
  /**
   * Private, so this holder of nested modules is never instantiated.
   */
  private NearFormLiveUpdatesViewModel_HiltModules() {}

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @HiltViewModelMap.KeySet
    @IntoSet
    public static String provide() {
      return "com.ixtabex.module.flightLiveUpdates.presentation.viewmodels.NearFormLiveUpdatesViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * Changing this key without also changing the KeyModule literal would split the key and the
     * binding apart.
     */
    @StringKey("com.ixtabex.module.flightLiveUpdates.presentation.viewmodels.NearFormLiveUpdatesViewModel")
    @Binds
    @HiltViewModelMap
    @IntoMap
    public abstract ViewModel binds(NearFormLiveUpdatesViewModel viewModel);
  }
}
