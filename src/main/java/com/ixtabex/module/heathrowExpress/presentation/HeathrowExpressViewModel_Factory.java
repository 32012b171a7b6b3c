/*
 * Supplies HeathrowExpressViewModel instances to Dagger from four stored providers. get asks each
 * provider for one value, in the order saved-state handle, analytics tracker, ancillary-removal
 * use case and Heathrow Express add use case, and passes them to newInstance, which calls the
 * view-model constructor. create only wraps the providers, so no dependency is resolved until get
 * runs.
 */
package com.ixtabex.module.heathrowExpress.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.module.common.domain.usecase.RemoveAncillaryUseCase;
import com.ixtabex.module.heathrowExpress.domain.AddHeathrowExpressUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HeathrowExpressViewModel_Factory implements Factory<HeathrowExpressViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<RemoveAncillaryUseCase> removeAncillaryUseCaseProvider;

  private final Provider<AddHeathrowExpressUseCase> addHeathrowExpressUseCaseProvider;

  public HeathrowExpressViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RemoveAncillaryUseCase> removeAncillaryUseCaseProvider,
      Provider<AddHeathrowExpressUseCase> addHeathrowExpressUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.removeAncillaryUseCaseProvider = removeAncillaryUseCaseProvider;
    this.addHeathrowExpressUseCaseProvider = addHeathrowExpressUseCaseProvider;
  }

  @Override
  public HeathrowExpressViewModel get() {
    // Each call pulls fresh values from all four providers and builds a new view model; Hilt's
    // view-model factory reaches this binding through the map entry keyed by the view model's
    // class name.
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), removeAncillaryUseCaseProvider.get(), addHeathrowExpressUseCaseProvider.get());
  }

  public static HeathrowExpressViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<RemoveAncillaryUseCase> removeAncillaryUseCaseProvider,
      Provider<AddHeathrowExpressUseCase> addHeathrowExpressUseCaseProvider) {
    return new HeathrowExpressViewModel_Factory(savedStateHandleProvider, analyticsProvider, removeAncillaryUseCaseProvider, addHeathrowExpressUseCaseProvider);
  }

  /**
   * Lets callers build the view model from already-resolved dependencies without providers; get
   * also goes through here, so both paths share one construction site.
   */
  public static HeathrowExpressViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsTracker analytics, RemoveAncillaryUseCase removeAncillaryUseCase,
      AddHeathrowExpressUseCase addHeathrowExpressUseCase) {
    return new HeathrowExpressViewModel(savedStateHandle, analytics, removeAncillaryUseCase, addHeathrowExpressUseCase);
  }
}
