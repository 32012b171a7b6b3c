/*
 * Registers CheckInPassengerDetailsItemViewModel with Hilt in two halves. BindsModule puts the
 * view model into the view-model-scoped map under its fully qualified class name. KeyModule adds
 * that same name to the activity-retained key set. The two strings must match exactly, because
 * Hilt checks the key set and then looks up the map with the same key.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels;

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
    topLevelClass = CheckInPassengerDetailsItemViewModel.class
)
public final class CheckInPassengerDetailsItemViewModel_HiltModules {
  private CheckInPassengerDetailsItemViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses Binds rather than Provides: the instance itself comes from the view model's own
     * factory, and this method only exposes it as a ViewModel under the map key.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel")
    public abstract ViewModel binds(CheckInPassengerDetailsItemViewModel vm);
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
      return "com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels.CheckInPassengerDetailsItemViewModel";
    }
  }
}
