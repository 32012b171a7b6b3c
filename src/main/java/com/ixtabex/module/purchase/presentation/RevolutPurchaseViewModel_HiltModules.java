/*
 * Registers RevolutPurchaseViewModel with Hilt's view-model lookup in two halves. KeyModule, in
 * the activity-retained component, adds the class's fully qualified name to the HiltViewModelMap
 * key set. BindsModule, in the view-model component, maps that same name to the view model as a
 * ViewModel. The two strings must match exactly, or a key will have no matching map entry.
 */
package com.ixtabex.module.purchase.presentation;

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
    topLevelClass = RevolutPurchaseViewModel.class
)
public final class RevolutPurchaseViewModel_HiltModules {
  /**
   * Private, because the class only groups the two nested modules and is never instantiated.
   */
  private RevolutPurchaseViewModel_HiltModules() {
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
      // Must stay identical to the @StringKey in BindsModule below.
      return "com.ixtabex.module.purchase.presentation.RevolutPurchaseViewModel";
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @IntoMap
    @StringKey("com.ixtabex.module.purchase.presentation.RevolutPurchaseViewModel")
    @Binds
    @HiltViewModelMap
    public abstract ViewModel binds(RevolutPurchaseViewModel viewModel);
  }
}
