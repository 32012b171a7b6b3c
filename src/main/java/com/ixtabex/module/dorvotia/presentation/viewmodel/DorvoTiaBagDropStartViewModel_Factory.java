/*
 * Builds DorvoTiaBagDropStartViewModel instances from two providers, a SavedStateHandle and an
 * AnalyticsTracker. get resolves both providers on each call and passes them to newInstance in
 * constructor order, so every call produces a separate view model.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.core.utils.analytics.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorvoTiaBagDropStartViewModel_Factory implements Factory<DorvoTiaBagDropStartViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * Keeps the providers without resolving them; nothing is built until get.
   */
  public DorvoTiaBagDropStartViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
  }

  /**
   * Static entry equivalent to the constructor.
   */
  public static DorvoTiaBagDropStartViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<AnalyticsTracker> analyticsProvider) {
    return new DorvoTiaBagDropStartViewModel_Factory(savedStateHandleProvider, analyticsProvider);
  }

  /**
   * Builds the view model from ready values, bypassing the providers.
   */
  public static DorvoTiaBagDropStartViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsTracker analytics) {
    return new DorvoTiaBagDropStartViewModel(savedStateHandle, analytics);
  }

  @Override
  public DorvoTiaBagDropStartViewModel get() {
    // Both providers are resolved anew on each call, the handle first.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get());
  }
}
