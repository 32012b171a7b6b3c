package com.ixtabex.core.view.base;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;

import td.d_2;

import uc.h_2;

import wc.f_2;

/**
 * Hilt modules that add ConfirmationViewModel to the view model map.
 */
@ed.a_2(
    topLevelClass = ConfirmationViewModel.class
)
public final class ConfirmationViewModelModule {
  private ConfirmationViewModelModule() {
  }

  @h_2
  @InstallIn(f_2.class)
  public static abstract class ConfirmationViewModelBindingModule {
    private ConfirmationViewModelBindingModule() {
    }

    /**
     * The map key is the fully qualified class name, which must match the key-set string below.
     */
    @uc.a_2
    @td.h_2("com.ixtabex.core.view.base.ConfirmationViewModel")
    @d_2
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(
        ConfirmationViewModel vm);
  }

  @h_2
  @InstallIn(wc.b_2.class)
  public static final class ConfirmationViewModelKeyModule {
    private ConfirmationViewModelKeyModule() {
    }

    @td.e_2
    @uc.i_2
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the key used in bindViewModel, or the view model cannot be looked up.
      return "com.ixtabex.core.view.base.ConfirmationViewModel";
    }
  }
}
