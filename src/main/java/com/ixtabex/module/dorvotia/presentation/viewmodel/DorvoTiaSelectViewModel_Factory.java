/*
 * Dagger factory for DorvoTiaSelectViewModel, whose dependencies are a SavedStateHandle, an
 * analytics tracker, a bags-allowance use case and a boarding-pass use case. create captures the
 * four providers once, and get resolves them and forwards the results to newInstance, which calls
 * the view model constructor. The order is fixed as handle, tracker, allowance, then boarding
 * pass, and it must match the constructor in create, in this factory's constructor, in get and in
 * newInstance alike.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.module.dorvotia.domain.usecases.RetrieveDorvoTiaBoardingPassUseCase;
import com.ixtabex.module.dorvotia.domain.usecases.RetrieveBagsAllowanceUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Each get() pulls all four dependencies and builds a new DorvoTiaSelectViewModel. SavedStateHandle
 * comes from the view model component, so a handle belongs to one view model instance and must not
 * be reused elsewhere.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorvoTiaSelectViewModel_Factory implements Factory<DorvoTiaSelectViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * The tracker is passed straight through to the view model; this factory never calls it.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<RetrieveBagsAllowanceUseCase> retrieveBagsAllowanceUseCaseProvider;

  private final Provider<RetrieveDorvoTiaBoardingPassUseCase> retrieveDorvoTiaBoardingPassUseCaseProvider;

  public DorvoTiaSelectViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RetrieveBagsAllowanceUseCase> retrieveBagsAllowanceUseCaseProvider,
      Provider<RetrieveDorvoTiaBoardingPassUseCase> retrieveDorvoTiaBoardingPassUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.retrieveBagsAllowanceUseCaseProvider = retrieveBagsAllowanceUseCaseProvider;
    this.retrieveDorvoTiaBoardingPassUseCaseProvider = retrieveDorvoTiaBoardingPassUseCaseProvider;
  }

  @Override
  public DorvoTiaSelectViewModel get() {
    // Arguments follow the constructor's order, allowance before boarding pass; the two retrieval
    // use-case types differ, so a swap would fail to compile rather than mis-wire.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), retrieveBagsAllowanceUseCaseProvider.get(), retrieveDorvoTiaBoardingPassUseCaseProvider.get());
  }

  public static DorvoTiaSelectViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RetrieveBagsAllowanceUseCase> retrieveBagsAllowanceUseCaseProvider,
      Provider<RetrieveDorvoTiaBoardingPassUseCase> retrieveDorvoTiaBoardingPassUseCaseProvider) {
    return new DorvoTiaSelectViewModel_Factory(savedStateHandleProvider, analyticsProvider, retrieveBagsAllowanceUseCaseProvider, retrieveDorvoTiaBoardingPassUseCaseProvider);
  }

  /**
   * Static entry for building the view model from instances already in hand, without going through
   * the providers.
   */
  public static DorvoTiaSelectViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsTracker analytics,
      RetrieveBagsAllowanceUseCase retrieveBagsAllowanceUseCase,
      RetrieveDorvoTiaBoardingPassUseCase retrieveDorvoTiaBoardingPassUseCase) {
    return new DorvoTiaSelectViewModel(savedStateHandle, analytics, retrieveBagsAllowanceUseCase, retrieveDorvoTiaBoardingPassUseCase);
  }
}
