/*
 * Hilt modules that make DorvoTiaConnectViewModel injectable. KeyModule adds its name to the key
 * set in the activity-retained component, and BindsModule maps the same name to the view model in
 * the view model component. Hilt's ViewModel factory uses the first to recognise the class and the
 * second to build it.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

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
    topLevelClass = DorvoTiaConnectViewModel.class
)
public final class DorvoTiaConnectViewModel_HiltModules {
  private DorvoTiaConnectViewModel_HiltModules() {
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
      // Must equal the StringKey below and the view model's fully qualified class name; a rename
      // that misses either leaves the two registrations out of step.
      return "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaConnectViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @StringKey(
        "com.ixtabex.module.dorvotia.presentation.viewmodel.DorvoTiaConnectViewModel"
    )
    @IntoMap
    @HiltViewModelMap
    public abstract ViewModel binds(DorvoTiaConnectViewModel vm);
  }
}
