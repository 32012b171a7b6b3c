/*
 * Registers PurchaseViewModel with Hilt's view model support in two parts. BindsModule, in the
 * view model component, puts the instance into a map under the class's fully qualified name.
 * KeyModule, in the activity-retained component, adds that same name to a key set. Both strings
 * must match the class's fully qualified name and each other for the lookup to succeed.
 */
package com.ixtabex.module.purchase.presentation;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;

import dagger.hilt.codegen.OriginatingElement;

import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;

import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

@OriginatingElement(
    topLevelClass = PurchaseViewModel.class
)
public final class PurchaseViewModel_HiltModules {
  private PurchaseViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds the concrete view model into the map; no instance is built here, because the entry
     * resolves through PurchaseViewModel's own binding when requested.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.ixtabex.module.purchase.presentation.PurchaseViewModel")
    public abstract ViewModel binds(PurchaseViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Contributes only the key string, so the key set can be read without creating any view model.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.ixtabex.module.purchase.presentation.PurchaseViewModel";
    }
  }
}
