/*
 * Registers MainViewModel with Hilt in two halves. BindsModule puts the instance into the
 * view-model map of the ViewModelComponent under the class's full name. KeyModule adds that same
 * name to the key set in the ActivityRetainedComponent. The two strings are identical and must
 * stay so, because both key the same view model.
 */
package com.ixtabex.module.common;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.Module;
import dagger.Provides;
import dagger.Binds;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

@OriginatingElement(
    topLevelClass = MainViewModel.class
)
public final class MainViewModel_HiltModules {
  /**
   * The private constructor keeps the outer holder from being instantiated; only its nested
   * modules are used.
   */
  private MainViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the fully qualified class name as a string, not a Class object. Renaming or
     * moving MainViewModel requires this string and the one in KeyModule to be updated.
     */
    @IntoMap
    @StringKey("com.ixtabex.module.common.MainViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(MainViewModel viewModel);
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
      return "com.ixtabex.module.common.MainViewModel";
    }
  }
}
