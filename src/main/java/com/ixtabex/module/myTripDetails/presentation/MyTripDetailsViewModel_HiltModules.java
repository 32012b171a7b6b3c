/*
 * Registers MyTripDetailsViewModel with Hilt's view model lookup through two modules. KeyModule,
 * installed in the activity retained component, adds the class name to a key set. BindsModule,
 * installed in the view model component, puts the view model into a map of ViewModel under the
 * same string. Both strings must stay identical so the set entry and the map entry refer to one
 * view model.
 */
package com.ixtabex.module.myTripDetails.presentation;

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
    topLevelClass = MyTripDetailsViewModel.class
)
public final class MyTripDetailsViewModel_HiltModules {
  private MyTripDetailsViewModel_HiltModules() {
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
      // This value must equal the StringKey on binds below, or the key set and the view model map
      // would name different entries.
      return "com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.ixtabex.module.myTripDetails.presentation.MyTripDetailsViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(MyTripDetailsViewModel input);
  }
}
