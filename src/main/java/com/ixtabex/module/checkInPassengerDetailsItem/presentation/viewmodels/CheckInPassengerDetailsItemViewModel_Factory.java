/*
 * Builds CheckInPassengerDetailsItemViewModel for Dagger from eleven providers, one per
 * constructor argument. The factory only holds the providers. Each get call asks every provider
 * for a value and hands the results to newInstance, which calls the view model constructor
 * directly. Whether a provider returns a shared or a fresh object is decided by the binding behind
 * it, not by this class. create and the public constructor are two equivalent ways to wire the
 * providers, and newInstance accepts values that are already built.
 */
package com.ixtabex.module.checkInPassengerDetailsItem.presentation.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.Configs;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.ApiInfoUtils;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.BookFlightUtils;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.FillApiUtils;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.InitStateUtils;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.SavePassengerUtils;
import com.ixtabex.module.checkInPassengerDetailsItem.presentation.utils.ViewModelUtils;
import com.ixtabex.module.common.domain.usecase.CheckInUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Named qualifier metadata records that one or more constructor dependencies carry a
 * javax.inject.Named qualifier. Dagger matches each such dependency against the named binding
 * rather than the bare type.
 */
@ScopeMetadata
@QualifierMetadata("javax.inject.Named")
@DaggerGenerated
public final class CheckInPassengerDetailsItemViewModel_Factory implements Factory<CheckInPassengerDetailsItemViewModel> {
  private final Provider<CheckInUseCase> makeAirCheckInRequestUseCaseProvider;

  private final Provider<InitStateUtils> initStateUtilsProvider;

  private final Provider<ApiInfoUtils> apiInfoUtilsProvider;

  private final Provider<BookFlightUtils> bookFlightUtilsProvider;

  private final Provider<ViewModelUtils> utilsProvider;

  private final Provider<FillApiUtils> fillApiUtilsProvider;

  private final Provider<SavePassengerUtils> savePassengerUtilsProvider;

  /**
   * The array is passed to the view model exactly as the provider returns it. This factory does
   * not copy, check or size it.
   */
  private final Provider<String[]> usCitizenshipStringsProvider;

  private final Provider<Configs> configsProvider;

  /**
   * Hilt binds SavedStateHandle in ViewModelComponent, so each view model instance receives the
   * handle for its own saved state.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<CheckInPassengerDetailsItemViewModelState> stateProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get runs. None of
   * the providers is checked for null here.
   */
  public CheckInPassengerDetailsItemViewModel_Factory(
      Provider<CheckInUseCase> makeAirCheckInRequestUseCaseProvider,
      Provider<InitStateUtils> initStateUtilsProvider, Provider<ApiInfoUtils> apiInfoUtilsProvider,
      Provider<BookFlightUtils> bookFlightUtilsProvider, Provider<ViewModelUtils> utilsProvider,
      Provider<FillApiUtils> fillApiUtilsProvider,
      Provider<SavePassengerUtils> savePassengerUtilsProvider,
      Provider<String[]> usCitizenshipStringsProvider, Provider<Configs> configsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckInPassengerDetailsItemViewModelState> stateProvider) {
    this.makeAirCheckInRequestUseCaseProvider = makeAirCheckInRequestUseCaseProvider;
    this.initStateUtilsProvider = initStateUtilsProvider;
    this.apiInfoUtilsProvider = apiInfoUtilsProvider;
    this.bookFlightUtilsProvider = bookFlightUtilsProvider;
    this.utilsProvider = utilsProvider;
    this.fillApiUtilsProvider = fillApiUtilsProvider;
    this.savePassengerUtilsProvider = savePassengerUtilsProvider;
    this.usCitizenshipStringsProvider = usCitizenshipStringsProvider;
    this.configsProvider = configsProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.stateProvider = stateProvider;
  }

  @Override
  public CheckInPassengerDetailsItemViewModel get() {
    // Resolves all eleven providers once per view model. Arguments are passed left to right in the
    // same order as the newInstance parameter list. If any provider throws, construction stops
    // before the view model exists.
    return newInstance(makeAirCheckInRequestUseCaseProvider.get(), initStateUtilsProvider.get(), apiInfoUtilsProvider.get(), bookFlightUtilsProvider.get(), utilsProvider.get(), fillApiUtilsProvider.get(), savePassengerUtilsProvider.get(), usCitizenshipStringsProvider.get(), configsProvider.get(), savedStateHandleProvider.get(), stateProvider.get());
  }

  /**
   * Returns a new factory on every call. Unlike the no-argument factories in this package, it
   * cannot share one instance, because it captures the caller's providers.
   */
  public static CheckInPassengerDetailsItemViewModel_Factory create(
      Provider<CheckInUseCase> makeAirCheckInRequestUseCaseProvider,
      Provider<InitStateUtils> initStateUtilsProvider, Provider<ApiInfoUtils> apiInfoUtilsProvider,
      Provider<BookFlightUtils> bookFlightUtilsProvider, Provider<ViewModelUtils> utilsProvider,
      Provider<FillApiUtils> fillApiUtilsProvider,
      Provider<SavePassengerUtils> savePassengerUtilsProvider,
      Provider<String[]> usCitizenshipStringsProvider, Provider<Configs> configsProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CheckInPassengerDetailsItemViewModelState> stateProvider) {
    return new CheckInPassengerDetailsItemViewModel_Factory(makeAirCheckInRequestUseCaseProvider, initStateUtilsProvider, apiInfoUtilsProvider, bookFlightUtilsProvider, utilsProvider, fillApiUtilsProvider, savePassengerUtilsProvider, usCitizenshipStringsProvider, configsProvider, savedStateHandleProvider, stateProvider);
  }

  /**
   * Direct construction path that takes resolved values and bypasses the providers entirely.
   */
  public static CheckInPassengerDetailsItemViewModel newInstance(
      CheckInUseCase makeAirCheckInRequestUseCase, InitStateUtils initStateUtils,
      ApiInfoUtils apiInfoUtils, BookFlightUtils bookFlightUtils, ViewModelUtils utils,
      FillApiUtils fillApiUtils, SavePassengerUtils savePassengerUtils,
      String[] usCitizenshipStrings, Configs configs, SavedStateHandle savedStateHandle,
      CheckInPassengerDetailsItemViewModelState state) {
    return new CheckInPassengerDetailsItemViewModel(makeAirCheckInRequestUseCase, initStateUtils, apiInfoUtils, bookFlightUtils, utils, fillApiUtils, savePassengerUtils, usCitizenshipStrings, configs, savedStateHandle, state);
  }
}
