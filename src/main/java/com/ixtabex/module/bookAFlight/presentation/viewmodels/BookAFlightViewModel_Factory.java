/*
 * Builds BookAFlightViewModel instances for Dagger from seven providers: four booking use cases,
 * an internet action manager, an analytics tracker and a SavedStateHandle. The providers are
 * stored once at construction. Each get() call asks every provider for a value and passes all
 * seven to newInstance, which calls the view model constructor. The static create and newInstance
 * methods let other wiring code build the factory or the view model without going through an
 * instance.
 */
package com.ixtabex.module.bookAFlight.presentation.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.module.bookAFlight.domain.useCase.GetDestinationAirportsCodesUseCase;
import com.ixtabex.module.bookAFlight.domain.useCase.GetFlightsFlexSearchUseCase;
import com.ixtabex.module.bookAFlight.domain.useCase.GetNearestAirportUseCase;
import com.ixtabex.module.bookAFlight.domain.useCase.SaveRecentSearchUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Implementing Factory<BookAFlightViewModel> gives Dagger a no-argument get() that returns a view
 * model.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookAFlightViewModel_Factory implements Factory<BookAFlightViewModel> {
  /**
   * Providers are held rather than values, so nothing is resolved until get() runs, and each get()
   * call asks each provider again.
   */
  private final Provider<GetNearestAirportUseCase> getNearestAirportUseCaseProvider;

  private final Provider<GetDestinationAirportsCodesUseCase> getDestinationAirportsCodesUseCaseProvider;

  private final Provider<SaveRecentSearchUseCase> saveRecentSearchUseCaseProvider;

  private final Provider<GetFlightsFlexSearchUseCase> getFlightsFlexSearchUseCaseProvider;

  private final Provider<InternetActionManager> internetActionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  /**
   * Stores the providers without checking them, so a null provider only shows up as a
   * NullPointerException when get() first calls it.
   */
  public BookAFlightViewModel_Factory(
      Provider<GetNearestAirportUseCase> getNearestAirportUseCaseProvider,
      Provider<GetDestinationAirportsCodesUseCase> getDestinationAirportsCodesUseCaseProvider,
      Provider<SaveRecentSearchUseCase> saveRecentSearchUseCaseProvider,
      Provider<GetFlightsFlexSearchUseCase> getFlightsFlexSearchUseCaseProvider,
      Provider<InternetActionManager> internetActionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.getNearestAirportUseCaseProvider = getNearestAirportUseCaseProvider;
    this.getDestinationAirportsCodesUseCaseProvider = getDestinationAirportsCodesUseCaseProvider;
    this.saveRecentSearchUseCaseProvider = saveRecentSearchUseCaseProvider;
    this.getFlightsFlexSearchUseCaseProvider = getFlightsFlexSearchUseCaseProvider;
    this.internetActionManagerProvider = internetActionManagerProvider;
    this.analyticsProvider = analyticsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  /**
   * Resolves the providers in constructor order, one get() per provider per call. The factory
   * keeps no view model between calls, and whether the dependencies are shared depends on what
   * each provider returns.
   */
  @Override
  public BookAFlightViewModel get() {
    return newInstance(getNearestAirportUseCaseProvider.get(), getDestinationAirportsCodesUseCaseProvider.get(), saveRecentSearchUseCaseProvider.get(), getFlightsFlexSearchUseCaseProvider.get(), internetActionManagerProvider.get(), analyticsProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static equivalent of the constructor, taking the same seven providers in the same order.
   */
  public static BookAFlightViewModel_Factory create(
      Provider<GetNearestAirportUseCase> getNearestAirportUseCaseProvider,
      Provider<GetDestinationAirportsCodesUseCase> getDestinationAirportsCodesUseCaseProvider,
      Provider<SaveRecentSearchUseCase> saveRecentSearchUseCaseProvider,
      Provider<GetFlightsFlexSearchUseCase> getFlightsFlexSearchUseCaseProvider,
      Provider<InternetActionManager> internetActionManagerProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new BookAFlightViewModel_Factory(getNearestAirportUseCaseProvider, getDestinationAirportsCodesUseCaseProvider, saveRecentSearchUseCaseProvider, getFlightsFlexSearchUseCaseProvider, internetActionManagerProvider, analyticsProvider, savedStateHandleProvider);
  }

  /**
   * The argument order here must match the BookAFlightViewModel constructor, and both get() and
   * any direct caller go through this one call.
   */
  public static BookAFlightViewModel newInstance(GetNearestAirportUseCase getNearestAirportUseCase,
      GetDestinationAirportsCodesUseCase getDestinationAirportsCodesUseCase,
      SaveRecentSearchUseCase saveRecentSearchUseCase,
      GetFlightsFlexSearchUseCase getFlightsFlexSearchUseCase,
      InternetActionManager internetActionManager, AnalyticsTracker analytics,
      SavedStateHandle savedStateHandle) {
    return new BookAFlightViewModel(getNearestAirportUseCase, getDestinationAirportsCodesUseCase, saveRecentSearchUseCase, getFlightsFlexSearchUseCase, internetActionManager, analytics, savedStateHandle);
  }
}
