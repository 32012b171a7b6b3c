/*
 * Registers FlightInformationStatusViewModel with Hilt's view-model lookup. BindsModule puts the
 * view model into the map under its class name, and KeyModule adds the same name to the key set
 * that tells Hilt the view model exists. Neither module class can be instantiated, since Dagger
 * uses only their static or abstract members.
 */
package com.ixtabex.home.presenter;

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
    topLevelClass = FlightInformationStatusViewModel.class
)
public final class FlightInformationStatusViewModelModule {
  /**
   * The private constructor keeps the outer class as a plain holder for the two modules.
   */
  private FlightInformationStatusViewModelModule() {}

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {}

    /**
     * The map key string must equal the key returned by KeyModule. Otherwise Hilt cannot
     * find the binding for this view model.
     */
    @Binds
    @StringKey("com.ixtabex.home.presenter.FlightInformationStatusViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bind(FlightInformationStatusViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtabex.home.presenter.FlightInformationStatusViewModel";
    }
  }
}
