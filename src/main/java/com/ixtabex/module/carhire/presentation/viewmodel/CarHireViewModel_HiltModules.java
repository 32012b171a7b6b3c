/*
 * Registers CarHireViewModel with Hilt's view model lookup in two parts. BindsModule puts the
 * instance into the view model map in the view model component, and KeyModule adds the class name
 * to the key set in the activity-retained component. Both use the same fully qualified class name,
 * so the map entry and the key entry match.
 */
package com.ixtabex.module.carhire.presentation.viewmodel;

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

/**
 * A collection of {@link Module}s that are installed in the components associated with {@link
 * CarHireViewModel}.
 */
@OriginatingElement(
    topLevelClass = CarHireViewModel.class
)
public final class CarHireViewModel_HiltModules {
  /**
   * A private constructor, so the class is only a holder for the two nested modules and cannot be
   * created.
   */
  private CarHireViewModel_HiltModules() {
  }

  @Module
  @InstallIn(
      ViewModelComponent.class
  )
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixtabex.module.carhire.presentation.viewmodel.CarHireViewModel")
    public abstract ViewModel binds(CarHireViewModel vm);
  }

  @Module
  @InstallIn(
      ActivityRetainedComponent.class
  )
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtabex.module.carhire.presentation.viewmodel.CarHireViewModel";
    }
  }
}
