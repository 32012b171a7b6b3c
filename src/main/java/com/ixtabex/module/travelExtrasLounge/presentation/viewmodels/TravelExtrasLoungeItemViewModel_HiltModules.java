/*
 * Registers TravelExtrasLoungeItemViewModel with Hilt's view model lookup in two parts. KeyModule
 * adds the class name to the key set in the activity-retained component. BindsModule puts the view
 * model into the ViewModel map under the same string in the ViewModel component.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.viewmodels;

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
    topLevelClass = TravelExtrasLoungeItemViewModel.class
)
public final class TravelExtrasLoungeItemViewModel_HiltModules {
  private TravelExtrasLoungeItemViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Provides the key for a {@link ViewModel}.
     */
    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This string must match the StringKey on BindsModule.binds exactly. If the two differ, the
      // key set and the map no longer line up.
      return "com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeItemViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Maps the key returned by {@link KeyModule#provide} to the {@link ViewModel}.
     */
    @IntoMap
    @StringKey("com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeItemViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(TravelExtrasLoungeItemViewModel vm);
  }
}
