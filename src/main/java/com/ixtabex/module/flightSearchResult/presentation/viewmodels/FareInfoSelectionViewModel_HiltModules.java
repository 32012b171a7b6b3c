/*
 * Registers FareInfoSelectionViewModel with Hilt under its fully qualified class name. BindsModule
 * places the instance in the ViewModel map in ViewModelComponent, and KeyModule adds the same name
 * to the key set in ActivityRetainedComponent. Both strings must match the class's current name
 * exactly.
 */
package com.ixtabex.module.flightSearchResult.presentation.viewmodels;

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
    topLevelClass = FareInfoSelectionViewModel.class
)
public final class FareInfoSelectionViewModel_HiltModules {
  private FareInfoSelectionViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.ixtabex.module.flightSearchResult.presentation.viewmodels.FareInfoSelectionViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(FareInfoSelectionViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes the class name to the HiltViewModelMap.KeySet set; the value must equal the map
     * key in BindsModule.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtabex.module.flightSearchResult.presentation.viewmodels.FareInfoSelectionViewModel";
    }
  }
}
