/*
 * Registers ConfirmationViewModel with Hilt under the string key of its class name. BindsModule
 * puts the view model into the view model map in ViewModelComponent, and KeyModule adds the same
 * key to the key set in ActivityRetainedComponent. The two strings must match exactly for the view
 * model to be found.
 */
package com.ixtabex.core.view.base;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import dagger.multibindings.IntoMap;

import dagger.Module;

import dagger.hilt.android.components.ViewModelComponent;

@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = ConfirmationViewModel.class
)
public final class ConfirmationViewModelModule {
  private ConfirmationViewModelModule() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @dagger.Binds
    @dagger.multibindings.StringKey("com.ixtabex.core.view.base.ConfirmationViewModel")
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        ConfirmationViewModel vm);
  }

  @Module
  @InstallIn(dagger.hilt.android.components.ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @dagger.multibindings.IntoSet
    @dagger.Provides
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtabex.core.view.base.ConfirmationViewModel";
    }
  }
}
