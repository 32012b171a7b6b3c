/*
 * Builds FlightSearchResultViewModel for Dagger from eight providers. create() or the constructor
 * stores them; each get() pulls one value from every provider, in the constructor's parameter
 * order, and hands them to newInstance, which calls the ViewModel constructor. Adding or
 * reordering a constructor parameter means changing the fields, both constructors' parameter lists
 * and both call sites together.
 */
package com.ixtabex.module.flightSearchResult.presentation.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.module.flightSearchResult.domain.core.FlightSearchAnalytics;
import com.ixtabex.module.flightSearchResult.domain.core.FlightSearchDelegate;
import com.ixtabex.module.flightSearchResult.domain.core.FlowMode;
import com.ixtabex.module.flightSearchResult.domain.usecases.FlexFlightSearchResultUseCase;
import com.ixtabex.module.purchase.domain.CreateObeSessionUseCase;

import app.flight.mapping.AirJourneyFromJourneyInfoConverter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.session.AuthPreferences;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlightSearchResultViewModel_Factory implements Factory<FlightSearchResultViewModel> {
  /**
   * Supplies FlexFlightSearchResultUseCase. The field names below do not always match the type
   * they provide, so go by each Provider's type argument.
   */
  private final Provider<FlexFlightSearchResultUseCase> flexInfoUseCaseProvider;

  /**
   * Supplies AuthPreferences, despite the field name.
   */
  private final Provider<AuthPreferences> encryptedAccountStorageProvider;

  private final Provider<CreateObeSessionUseCase> createObeSessionUseCaseProvider;

  private final Provider<AirJourneyFromJourneyInfoConverter> airJourneyConverterProvider;

  /**
   * SavedStateHandle for the ViewModel being built; each get() pulls it from this provider again.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<FlightSearchDelegate> delegateProvider;

  /**
   * Supplies the FlowMode value passed into the ViewModel.
   */
  private final Provider<FlowMode> flowModeProvider;

  private final Provider<FlightSearchAnalytics> flightSearchAnalyticsProvider;

  public FlightSearchResultViewModel_Factory(
      Provider<FlexFlightSearchResultUseCase> flexInfoUseCaseProvider,
      Provider<AuthPreferences> encryptedAccountStorageProvider,
      Provider<CreateObeSessionUseCase> createObeSessionUseCaseProvider,
      Provider<AirJourneyFromJourneyInfoConverter> airJourneyConverterProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlightSearchDelegate> delegateProvider, Provider<FlowMode> flowModeProvider,
      Provider<FlightSearchAnalytics> flightSearchAnalyticsProvider) {
    this.flexInfoUseCaseProvider = flexInfoUseCaseProvider;
    this.encryptedAccountStorageProvider = encryptedAccountStorageProvider;
    this.createObeSessionUseCaseProvider = createObeSessionUseCaseProvider;
    this.airJourneyConverterProvider = airJourneyConverterProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.delegateProvider = delegateProvider;
    this.flowModeProvider = flowModeProvider;
    this.flightSearchAnalyticsProvider = flightSearchAnalyticsProvider;
  }

  @Override
  public FlightSearchResultViewModel get() {
    // Calls every provider once per get(), in the ViewModel constructor's parameter order, so each
    // call builds a new ViewModel. If any provider throws, construction stops and nothing is
    // returned.
    return newInstance(flexInfoUseCaseProvider.get(), encryptedAccountStorageProvider.get(), createObeSessionUseCaseProvider.get(), airJourneyConverterProvider.get(), savedStateHandleProvider.get(), delegateProvider.get(), flowModeProvider.get(), flightSearchAnalyticsProvider.get());
  }

  public static FlightSearchResultViewModel_Factory create(
      Provider<FlexFlightSearchResultUseCase> flexInfoUseCaseProvider,
      Provider<AuthPreferences> encryptedAccountStorageProvider,
      Provider<CreateObeSessionUseCase> createObeSessionUseCaseProvider,
      Provider<AirJourneyFromJourneyInfoConverter> airJourneyConverterProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<FlightSearchDelegate> delegateProvider, Provider<FlowMode> flowModeProvider,
      Provider<FlightSearchAnalytics> flightSearchAnalyticsProvider) {
    // Same as the constructor; a static entry point for wiring.
    return new FlightSearchResultViewModel_Factory(flexInfoUseCaseProvider, encryptedAccountStorageProvider, createObeSessionUseCaseProvider, airJourneyConverterProvider, savedStateHandleProvider, delegateProvider, flowModeProvider, flightSearchAnalyticsProvider);
  }

  public static FlightSearchResultViewModel newInstance(
      FlexFlightSearchResultUseCase flexInfoUseCase,
      AuthPreferences encryptedAccountStorage,
      CreateObeSessionUseCase createObeSessionUseCase, AirJourneyFromJourneyInfoConverter airJourneyConverter,
      SavedStateHandle savedStateHandle, FlightSearchDelegate delegate, FlowMode flowMode,
      FlightSearchAnalytics flightSearchAnalytics) {
    // Direct construction with the eight arguments in constructor order; no providers involved, so
    // callers must supply each dependency themselves.
    return new FlightSearchResultViewModel(flexInfoUseCase, encryptedAccountStorage, createObeSessionUseCase, airJourneyConverter, savedStateHandle, delegate, flowMode, flightSearchAnalytics);
  }
}
