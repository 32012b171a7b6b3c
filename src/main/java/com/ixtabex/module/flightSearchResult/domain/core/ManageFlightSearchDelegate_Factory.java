/*
 * Builds ManageFlightSearchDelegate instances for Dagger from ten dependencies: an analytics
 * tracker, three business cases, managed fixed and flex search-result use cases, a trip-summary
 * use case, a date converter, a BookingTripMapper and a CoroutineScope. get() resolves every held
 * Provider and hands the values to newInstance, which calls the constructor, so each call yields a
 * new delegate. The BookingTripMapper is the type that
 * FlightSearchFactoryModule_ProvideBookingFromShoppingFixResponseConverterFactory produces. The
 * resulting delegate is the one that ProvideFlightSearchDelegateFactory passes to the module
 * alongside the Make delegate.
 */
package com.ixtabex.module.flightSearchResult.domain.core;

import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.module.flightSearchResult.domain.businesscases.InitializeCurrencyBusinessCase;
import com.ixtabex.module.flightSearchResult.domain.businesscases.InitializeMinimumPriceBusinessCase;
import com.ixtabex.module.flightSearchResult.domain.businesscases.IsJourneyInfoTheSameBusinessCase;
import com.ixtabex.module.flightSearchResult.domain.usecases.ManagedFixedFlightSearchResultUseCase;
import com.ixtabex.module.flightSearchResult.domain.usecases.ManagedFlexFlightSearchResultUseCase;
import com.ixtabex.module.flightSearchResult.domain.usecases.RetrieveTripSummaryUseCase;
import com.ixtabex.module.flightSearchResult.presentation.utils.DateConverterUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

import app.flight.mapping.BookingTripMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ManageFlightSearchDelegate_Factory implements Factory<ManageFlightSearchDelegate> {
  // FlightSearchAnalytics_Factory consumes this same AnalyticsTracker type, but this delegate
  // receives the tracker directly rather than a FlightSearchAnalytics.
  private final Provider<AnalyticsTracker> analyticsProvider;

  // The three business-case types are shared with MakeFlightSearchDelegate_Factory, but their
  // order differs. Here the same-journey check comes before currency initialization, so copying
  // argument lists between the two factories needs care.
  private final Provider<InitializeMinimumPriceBusinessCase> initMinPriceBCProvider;

  private final Provider<IsJourneyInfoTheSameBusinessCase> isJourneyInfoTheSameBCProvider;

  private final Provider<InitializeCurrencyBusinessCase> initCurrencyBCProvider;

  private final Provider<ManagedFixedFlightSearchResultUseCase> managedFixedFlightSearchResultUseCaseProvider;

  private final Provider<ManagedFlexFlightSearchResultUseCase> managedFlexFlightSearchResultUseCaseProvider;

  private final Provider<RetrieveTripSummaryUseCase> retrieveTripSummaryUseCaseProvider;

  private final Provider<DateConverterUtils> dateConverterUtilsProvider;

  private final Provider<BookingTripMapper> fixConverterProvider;

  // The CoroutineScope is taken from the graph, so the delegate runs its work in whatever scope is
  // bound there. Among the factories here, only this delegate takes one.
  private final Provider<CoroutineScope> coroutineScopeProvider;

  // The parameter order must match get(), create() and newInstance(). All ten types are distinct,
  // so a misordered pair is a compile error instead of a silent swap.
  public ManageFlightSearchDelegate_Factory(Provider<AnalyticsTracker> analyticsProvider,
      Provider<InitializeMinimumPriceBusinessCase> initMinPriceBCProvider,
      Provider<IsJourneyInfoTheSameBusinessCase> isJourneyInfoTheSameBCProvider,
      Provider<InitializeCurrencyBusinessCase> initCurrencyBCProvider,
      Provider<ManagedFixedFlightSearchResultUseCase> managedFixedFlightSearchResultUseCaseProvider,
      Provider<ManagedFlexFlightSearchResultUseCase> managedFlexFlightSearchResultUseCaseProvider,
      Provider<RetrieveTripSummaryUseCase> retrieveTripSummaryUseCaseProvider,
      Provider<DateConverterUtils> dateConverterUtilsProvider,
      Provider<BookingTripMapper> fixConverterProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.analyticsProvider = analyticsProvider;
    this.initMinPriceBCProvider = initMinPriceBCProvider;
    this.isJourneyInfoTheSameBCProvider = isJourneyInfoTheSameBCProvider;
    this.initCurrencyBCProvider = initCurrencyBCProvider;
    this.managedFixedFlightSearchResultUseCaseProvider = managedFixedFlightSearchResultUseCaseProvider;
    this.managedFlexFlightSearchResultUseCaseProvider = managedFlexFlightSearchResultUseCaseProvider;
    this.retrieveTripSummaryUseCaseProvider = retrieveTripSummaryUseCaseProvider;
    this.dateConverterUtilsProvider = dateConverterUtilsProvider;
    this.fixConverterProvider = fixConverterProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public ManageFlightSearchDelegate get() {
    // All ten providers, including the CoroutineScope, are resolved left to right on every call
    // before the constructor runs. An exception from one provider stops construction before later
    // providers are touched.
    return newInstance(analyticsProvider.get(), initMinPriceBCProvider.get(), isJourneyInfoTheSameBCProvider.get(), initCurrencyBCProvider.get(), managedFixedFlightSearchResultUseCaseProvider.get(), managedFlexFlightSearchResultUseCaseProvider.get(), retrieveTripSummaryUseCaseProvider.get(), dateConverterUtilsProvider.get(), fixConverterProvider.get(), coroutineScopeProvider.get());
  }

  // This static counterpart of the constructor only wraps the ten providers.
  public static ManageFlightSearchDelegate_Factory create(
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<InitializeMinimumPriceBusinessCase> initMinPriceBCProvider,
      Provider<IsJourneyInfoTheSameBusinessCase> isJourneyInfoTheSameBCProvider,
      Provider<InitializeCurrencyBusinessCase> initCurrencyBCProvider,
      Provider<ManagedFixedFlightSearchResultUseCase> managedFixedFlightSearchResultUseCaseProvider,
      Provider<ManagedFlexFlightSearchResultUseCase> managedFlexFlightSearchResultUseCaseProvider,
      Provider<RetrieveTripSummaryUseCase> retrieveTripSummaryUseCaseProvider,
      Provider<DateConverterUtils> dateConverterUtilsProvider,
      Provider<BookingTripMapper> fixConverterProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new ManageFlightSearchDelegate_Factory(analyticsProvider, initMinPriceBCProvider, isJourneyInfoTheSameBCProvider, initCurrencyBCProvider, managedFixedFlightSearchResultUseCaseProvider, managedFlexFlightSearchResultUseCaseProvider, retrieveTripSummaryUseCaseProvider, dateConverterUtilsProvider, fixConverterProvider, coroutineScopeProvider);
  }

  // This is the shared construction path for get() and for callers that already hold the resolved
  // objects. It is the one place whose argument order must track the ManageFlightSearchDelegate
  // constructor.
  public static ManageFlightSearchDelegate newInstance(AnalyticsTracker analytics,
      InitializeMinimumPriceBusinessCase initMinPriceBC,
      IsJourneyInfoTheSameBusinessCase isJourneyInfoTheSameBC,
      InitializeCurrencyBusinessCase initCurrencyBC,
      ManagedFixedFlightSearchResultUseCase managedFixedFlightSearchResultUseCase,
      ManagedFlexFlightSearchResultUseCase managedFlexFlightSearchResultUseCase,
      RetrieveTripSummaryUseCase retrieveTripSummaryUseCase, DateConverterUtils dateConverterUtils,
      BookingTripMapper fixConverter, CoroutineScope coroutineScope) {
    return new ManageFlightSearchDelegate(analytics, initMinPriceBC, isJourneyInfoTheSameBC, initCurrencyBC, managedFixedFlightSearchResultUseCase, managedFlexFlightSearchResultUseCase, retrieveTripSummaryUseCase, dateConverterUtils, fixConverter, coroutineScope);
  }
}
