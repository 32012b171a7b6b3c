/*
 * Builds TravelExtrasInsuranceViewModel for Dagger from four providers: an analytics tracker, an
 * internet action manager, the add-insurance use case and a remove-ancillary use case. The
 * providers are kept from construction and read only when get is called. get fetches one value
 * from each provider in declaration order and passes them to newInstance. newInstance calls the
 * view model's constructor with the same order, so the parameter order here must follow that
 * constructor.
 */
package com.ixtabex.module.travelExtrasInsurance.presentation.viewmodels;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.module.common.domain.usecase.RemoveAncillaryUseCase;
import com.ixtabex.module.travelExtrasInsurance.domain.usecase.AddTravelExtrasInsuranceUseCase;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TravelExtrasInsuranceViewModel_Factory implements Factory<TravelExtrasInsuranceViewModel> {
  /**
   * Providers are held rather than values, so no dependency is resolved until get runs.
   */
  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<InternetActionManager> internetActionManagerProvider;

  private final Provider<AddTravelExtrasInsuranceUseCase> addTravelExtrasInsuranceUseCaseProvider;

  private final Provider<RemoveAncillaryUseCase> removeAncillaryUseCaseProvider;

  /**
   * Stores the providers unchanged; create is the static equivalent.
   */
  public TravelExtrasInsuranceViewModel_Factory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<InternetActionManager> internetActionManagerProvider,
      Provider<AddTravelExtrasInsuranceUseCase> addTravelExtrasInsuranceUseCaseProvider,
      Provider<RemoveAncillaryUseCase> removeAncillaryUseCaseProvider) {
    this.analyticsProvider = analyticsProvider;
    this.internetActionManagerProvider = internetActionManagerProvider;
    this.addTravelExtrasInsuranceUseCaseProvider = addTravelExtrasInsuranceUseCaseProvider;
    this.removeAncillaryUseCaseProvider = removeAncillaryUseCaseProvider;
  }

  @Override
  public TravelExtrasInsuranceViewModel get() {
    // Builds a new view model on every call and asks each provider again, so each dependency's
    // lifetime follows its own binding.
    return newInstance(analyticsProvider.get(), internetActionManagerProvider.get(), addTravelExtrasInsuranceUseCaseProvider.get(), removeAncillaryUseCaseProvider.get());
  }

  public static TravelExtrasInsuranceViewModel_Factory create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<InternetActionManager> internetActionManagerProvider,
      Provider<AddTravelExtrasInsuranceUseCase> addTravelExtrasInsuranceUseCaseProvider,
      Provider<RemoveAncillaryUseCase> removeAncillaryUseCaseProvider) {
    // No instance is shared, so each create call returns a separate factory.
    return new TravelExtrasInsuranceViewModel_Factory(analyticsProvider, internetActionManagerProvider, addTravelExtrasInsuranceUseCaseProvider, removeAncillaryUseCaseProvider);
  }

  /**
   * Static, so the view model can be built directly from resolved dependencies without providers.
   */
  public static TravelExtrasInsuranceViewModel newInstance(AnalyticsTracker analytics,
      InternetActionManager internetActionManager,
      AddTravelExtrasInsuranceUseCase addTravelExtrasInsuranceUseCase,
      RemoveAncillaryUseCase removeAncillaryUseCase) {
    // Argument order must match TravelExtrasInsuranceViewModel's constructor. All four parameters
    // have distinct types, so a swapped pair would fail to compile rather than silently miswire.
    return new TravelExtrasInsuranceViewModel(analytics, internetActionManager, addTravelExtrasInsuranceUseCase, removeAncillaryUseCase);
  }
}
