/*
 * Builds DorvoTiaBagDropScanViewModel instances from three providers: saved state, an
 * AnalyticsTracker and an IsValidBagTagUseCase. The providers are stored when the factory is
 * created and resolved only in get, which passes the values to newInstance in constructor order.
 * No instance is cached, so each get call returns a new view model.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.module.dorvotia.domain.usecases.IsValidBagTagUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorvoTiaBagDropScanViewModel_Factory implements Factory<DorvoTiaBagDropScanViewModel> {
  /**
   * Read only in get, once per view model built.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<IsValidBagTagUseCase> isValidBagTagUseCaseProvider;

  /**
   * Stores the providers unresolved; resolution waits until get.
   */
  public DorvoTiaBagDropScanViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<IsValidBagTagUseCase> isValidBagTagUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.isValidBagTagUseCaseProvider = isValidBagTagUseCaseProvider;
  }

  /**
   * Static entry that the component wiring uses; same effect as the constructor.
   */
  public static DorvoTiaBagDropScanViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider, Provider<AnalyticsTracker> analyticsProvider,
      Provider<IsValidBagTagUseCase> isValidBagTagUseCaseProvider) {
    return new DorvoTiaBagDropScanViewModel_Factory(savedStateHandleProvider, analyticsProvider, isValidBagTagUseCaseProvider);
  }

  /**
   * Direct construction path that skips the providers, taking the three dependencies in
   * constructor order.
   */
  public static DorvoTiaBagDropScanViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsTracker analytics, IsValidBagTagUseCase isValidBagTagUseCase) {
    return new DorvoTiaBagDropScanViewModel(savedStateHandle, analytics, isValidBagTagUseCase);
  }

  @Override
  public DorvoTiaBagDropScanViewModel get() {
    // Resolves the providers left to right on every call, yielding one new view model per call.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), isValidBagTagUseCaseProvider.get());
  }
}
