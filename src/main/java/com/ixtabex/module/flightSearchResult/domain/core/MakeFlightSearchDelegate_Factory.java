/*
 * Builds MakeFlightSearchDelegate instances for Dagger from ten dependencies: flex and fixed
 * search-result use cases, passenger-info and loyalty-program use cases, four business cases, a
 * date converter and the air-journey converter. Each dependency is held as a Provider, and get()
 * resolves all of them before passing the values to newInstance, which calls the constructor. The
 * converter is the type that FlightSearchFactoryModule_ProvideAirJourneyConverterFactory produces.
 * The finished delegate is one of the inputs that ProvideFlightSearchDelegateFactory hands to the
 * module.
 */
package com.ixtabex.module.flightSearchResult.domain.core;

import com.ixtabex.module.flightSearchResult.domain.businesscases.HasTheSameFareBusinessCase;
import com.ixtabex.module.flightSearchResult.domain.businesscases.InitializeCurrencyBusinessCase;
import com.ixtabex.module.flightSearchResult.domain.businesscases.InitializeMinimumPriceBusinessCase;
import com.ixtabex.module.flightSearchResult.domain.businesscases.IsJourneyInfoTheSameBusinessCase;
import com.ixtabex.module.flightSearchResult.domain.usecases.FixedFlightSearchResultUseCase;
import com.ixtabex.module.flightSearchResult.domain.usecases.FlexFlightSearchResultUseCase;
import com.ixtabex.module.flightSearchResult.domain.usecases.GetLoyaltyProgramsUseCase;
import com.ixtabex.module.flightSearchResult.domain.usecases.RetrievePassengerInfoUseCase;
import com.ixtabex.module.flightSearchResult.presentation.utils.DateConverterUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.flight.mapping.AirJourneyFromJourneyInfoConverter;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MakeFlightSearchDelegate_Factory implements Factory<MakeFlightSearchDelegate> {
  // Providers are stored rather than instances, so constructing this factory only keeps references
  // and nothing is resolved until get() runs.
  private final Provider<FlexFlightSearchResultUseCase> flexInfoUseCaseProvider;

  // The flex and fixed variants are both injected, and this factory passes both, leaving any
  // choice between them to MakeFlightSearchDelegate.
  private final Provider<FixedFlightSearchResultUseCase> fixedInfoUseCaseProvider;

  private final Provider<RetrievePassengerInfoUseCase> retrievePassengerInfoUseCaseProvider;

  private final Provider<GetLoyaltyProgramsUseCase> getLoyaltyProgramsUseCaseProvider;

  // ManageFlightSearchDelegate_Factory also requires the minimum-price, currency and same-journey
  // business-case types, so both delegates depend on them.
  private final Provider<InitializeMinimumPriceBusinessCase> initMinPriceBCProvider;

  private final Provider<InitializeCurrencyBusinessCase> initCurrencyBCProvider;

  private final Provider<IsJourneyInfoTheSameBusinessCase> isJourneyInfoTheSameBCProvider;

  private final Provider<HasTheSameFareBusinessCase> hasTheSameFareBCProvider;

  private final Provider<DateConverterUtils> dateConverterUtilsProvider;

  private final Provider<AirJourneyFromJourneyInfoConverter> airJourneyConverterProvider;

  // The parameter order here, in create() and in newInstance() must stay aligned with get(). Each
  // of the ten types is distinct, so a swapped pair fails to compile rather than miswiring.
  public MakeFlightSearchDelegate_Factory(Provider<FlexFlightSearchResultUseCase> flexInfoUseCaseProvider,
      Provider<FixedFlightSearchResultUseCase> fixedInfoUseCaseProvider,
      Provider<RetrievePassengerInfoUseCase> retrievePassengerInfoUseCaseProvider,
      Provider<GetLoyaltyProgramsUseCase> getLoyaltyProgramsUseCaseProvider,
      Provider<InitializeMinimumPriceBusinessCase> initMinPriceBCProvider,
      Provider<InitializeCurrencyBusinessCase> initCurrencyBCProvider,
      Provider<IsJourneyInfoTheSameBusinessCase> isJourneyInfoTheSameBCProvider,
      Provider<HasTheSameFareBusinessCase> hasTheSameFareBCProvider,
      Provider<DateConverterUtils> dateConverterUtilsProvider,
      Provider<AirJourneyFromJourneyInfoConverter> airJourneyConverterProvider) {
    this.flexInfoUseCaseProvider = flexInfoUseCaseProvider;
    this.fixedInfoUseCaseProvider = fixedInfoUseCaseProvider;
    this.retrievePassengerInfoUseCaseProvider = retrievePassengerInfoUseCaseProvider;
    this.getLoyaltyProgramsUseCaseProvider = getLoyaltyProgramsUseCaseProvider;
    this.initMinPriceBCProvider = initMinPriceBCProvider;
    this.initCurrencyBCProvider = initCurrencyBCProvider;
    this.isJourneyInfoTheSameBCProvider = isJourneyInfoTheSameBCProvider;
    this.hasTheSameFareBCProvider = hasTheSameFareBCProvider;
    this.dateConverterUtilsProvider = dateConverterUtilsProvider;
    this.airJourneyConverterProvider = airJourneyConverterProvider;
  }

  @Override
  public MakeFlightSearchDelegate get() {
    // Every call resolves all ten providers in declaration order and builds a new delegate.
    // Whether the dependencies themselves are shared depends on how each provider is bound, not on
    // this factory.
    return newInstance(flexInfoUseCaseProvider.get(), fixedInfoUseCaseProvider.get(), retrievePassengerInfoUseCaseProvider.get(), getLoyaltyProgramsUseCaseProvider.get(), initMinPriceBCProvider.get(), initCurrencyBCProvider.get(), isJourneyInfoTheSameBCProvider.get(), hasTheSameFareBCProvider.get(), dateConverterUtilsProvider.get(), airJourneyConverterProvider.get());
  }

  // This static counterpart of the constructor does nothing beyond wrapping the ten providers.
  public static MakeFlightSearchDelegate_Factory create(
      Provider<FlexFlightSearchResultUseCase> flexInfoUseCaseProvider,
      Provider<FixedFlightSearchResultUseCase> fixedInfoUseCaseProvider,
      Provider<RetrievePassengerInfoUseCase> retrievePassengerInfoUseCaseProvider,
      Provider<GetLoyaltyProgramsUseCase> getLoyaltyProgramsUseCaseProvider,
      Provider<InitializeMinimumPriceBusinessCase> initMinPriceBCProvider,
      Provider<InitializeCurrencyBusinessCase> initCurrencyBCProvider,
      Provider<IsJourneyInfoTheSameBusinessCase> isJourneyInfoTheSameBCProvider,
      Provider<HasTheSameFareBusinessCase> hasTheSameFareBCProvider,
      Provider<DateConverterUtils> dateConverterUtilsProvider,
      Provider<AirJourneyFromJourneyInfoConverter> airJourneyConverterProvider) {
    return new MakeFlightSearchDelegate_Factory(flexInfoUseCaseProvider, fixedInfoUseCaseProvider, retrievePassengerInfoUseCaseProvider, getLoyaltyProgramsUseCaseProvider, initMinPriceBCProvider, initCurrencyBCProvider, isJourneyInfoTheSameBCProvider, hasTheSameFareBCProvider, dateConverterUtilsProvider, airJourneyConverterProvider);
  }

  // Takes values that are already resolved, so a caller holding the ten objects can build a
  // delegate without any Provider. get() also goes through here, which keeps a single place that
  // must match the MakeFlightSearchDelegate constructor's argument order.
  public static MakeFlightSearchDelegate newInstance(FlexFlightSearchResultUseCase flexInfoUseCase,
      FixedFlightSearchResultUseCase fixedInfoUseCase,
      RetrievePassengerInfoUseCase retrievePassengerInfoUseCase,
      GetLoyaltyProgramsUseCase getLoyaltyProgramsUseCase,
      InitializeMinimumPriceBusinessCase initMinPriceBC, InitializeCurrencyBusinessCase initCurrencyBC,
      IsJourneyInfoTheSameBusinessCase isJourneyInfoTheSameBC, HasTheSameFareBusinessCase hasTheSameFareBC,
      DateConverterUtils dateConverterUtils, AirJourneyFromJourneyInfoConverter airJourneyConverter) {
    return new MakeFlightSearchDelegate(flexInfoUseCase, fixedInfoUseCase, retrievePassengerInfoUseCase, getLoyaltyProgramsUseCase, initMinPriceBC, initCurrencyBC, isJourneyInfoTheSameBC, hasTheSameFareBC, dateConverterUtils, airJourneyConverter);
  }
}
