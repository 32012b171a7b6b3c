/*
 * Registers TravelExtrasInsuranceViewModel with Hilt's view-model lookup through two nested
 * modules. KeyModule, in the activity-retained component, adds the class's fully qualified name to
 * the HiltViewModelMap key set. BindsModule, in the view-model component, maps that same name to
 * the view model typed as ViewModel. The key and the map entry only line up if both strings are
 * equal.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.viewmodels;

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
    topLevelClass = TravelExtrasInsuranceViewModel.class
)
public final class TravelExtrasInsuranceViewModel_HiltModules {
  /**
   * Private, because the class only groups the two modules and is never instantiated.
   */
  private TravelExtrasInsuranceViewModel_HiltModules() {
  }

  /**
   * The activity-retained component is a parent of ViewModelComponent, so the key set exists
   * before any view-model component does.
   */
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @IntoSet
    @Provides
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Fully qualified class name; it must equal the @StringKey below character for character.
      return "com.ixtabex.module.travelExtrasInsurance.presentation.viewmodels.TravelExtrasInsuranceViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.ixtabex.module.travelExtrasInsurance.presentation.viewmodels.TravelExtrasInsuranceViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(TravelExtrasInsuranceViewModel viewModel);
  }
}
