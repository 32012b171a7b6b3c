package com.ixtabex.module.profile.myDetails.changeEmail.presentation;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import ed.a_2;

import td.d_2;
import td.e_2;

import uc.h_2;
import uc.i_2;

import wc.b_2;
import wc.f_2;

/**
 * Groups the two modules that register ChangeEmailViewModel with the Hilt view model map.
 */
@a_2(
    topLevelClass = ChangeEmailViewModel.class
)
public final class ChangeEmailViewModel_HiltModules {
  private ChangeEmailViewModel_HiltModules() {
  }

  /**
   * Supplies the map key that marks this view model as injectable.
   */
  @h_2
  @InstallIn(b_2.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @e_2
    @i_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the string in BindsModule exactly; a mismatch leaves the key set and the
      // binding map out of step.
      return "com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailViewModel";
    }
  }

  @h_2
  @InstallIn(f_2.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @d_2
    @uc.a_2
    @HiltViewModelMap
    @td.h_2("com.ixtabex.module.profile.myDetails.changeEmail.presentation.ChangeEmailViewModel")
    public abstract ViewModel binds(ChangeEmailViewModel vm);
  }
}
