package com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation;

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
 * Groups the two modules that register ChangePersonalDetailsViewModel with the Hilt view model
 * map.
 */
@a_2(
    topLevelClass = ChangePersonalDetailsViewModel.class
)
public final class ChangePersonalDetailsViewModel_HiltModules {
  private ChangePersonalDetailsViewModel_HiltModules() {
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
      return "com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsViewModel";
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
    @td.h_2("com.ixtabex.module.profile.myDetails.changePersonalDetails.presentation.ChangePersonalDetailsViewModel")
    public abstract ViewModel binds(ChangePersonalDetailsViewModel vm);
  }
}
