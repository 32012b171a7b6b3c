/*
 * Registers TravelExtrasLoungeViewModel for Hilt view model lookup. KeyModule adds the class name
 * to the key set in the activity-retained component. BindsModule binds the view model into the
 * ViewModel map under that same string within the ViewModel component.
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
    topLevelClass = TravelExtrasLoungeViewModel.class
)
public final class TravelExtrasLoungeViewModel_HiltModules {
  private TravelExtrasLoungeViewModel_HiltModules() {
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
      // Must equal the StringKey on BindsModule.binds character for character, or the key set and
      // the view model map no longer line up.
      return "com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeViewModel";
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
    @StringKey("com.ixtabex.module.travelExtrasLounge.presentation.viewmodels.TravelExtrasLoungeViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(TravelExtrasLoungeViewModel vm);
  }
}
