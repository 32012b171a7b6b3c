/*
 * Assembles MyTripDetailsViewModel for Dagger from eleven dependencies. These are the five trip
 * use cases for fee, flight change, seats, bags and the flights plan page, plus analytics, a
 * Long-returning function, configs, the remote config wrapper, an internet action manager and a
 * SavedStateHandle. create stores one provider per dependency. get reads all eleven providers and
 * passes the values to newInstance, which runs the view model constructor. Nothing is cached here,
 * so every get yields a new view model.
 */
package com.ixtabex.module.myTripDetails.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.Configs;
import com.ixtabex.module.myTripDetails.domain.usecase.AddBagsUseCase;
import com.ixtabex.module.myTripDetails.domain.usecase.AddSeatsUseCase;
import com.ixtabex.module.myTripDetails.domain.usecase.ChangeFeeUseCase;
import com.ixtabex.module.myTripDetails.domain.usecase.ChangeFlightUseCase;
import com.ixtabex.module.myTripDetails.domain.usecase.FlightsPlanPageUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTripDetailsViewModel_Factory implements Factory<MyTripDetailsViewModel> {
  private final Provider<ChangeFeeUseCase> changeFeeUseCaseProvider;

  private final Provider<ChangeFlightUseCase> changeFlightUseCaseProvider;

  private final Provider<AddSeatsUseCase> addSeatsUseCaseProvider;

  private final Provider<AddBagsUseCase> addBagsUseCaseProvider;

  private final Provider<FlightsPlanPageUseCase> flightsPlanPageUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  /**
   * The provider yields a Function0 that returns Long, not a plain Long. The view model therefore
   * receives the function itself and can call it whenever it needs a value, instead of holding one
   * number fixed when it was built.
   */
  private final Provider<Function0<Long>> millisProvider;

  private final Provider<Configs> configsProvider;

  private final Provider<FirebaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider;

  private final Provider<InternetActionManager> internetActionManagerProvider;

  /**
   * SavedStateHandle is a binding Hilt offers inside the view model component. Its value is tied
   * to the particular view model being created, unlike the other dependencies.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public MyTripDetailsViewModel_Factory(Provider<ChangeFeeUseCase> changeFeeUseCaseProvider,
      Provider<ChangeFlightUseCase> changeFlightUseCaseProvider,
      Provider<AddSeatsUseCase> addSeatsUseCaseProvider,
      Provider<AddBagsUseCase> addBagsUseCaseProvider,
      Provider<FlightsPlanPageUseCase> flightsPlanPageUseCaseProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<Function0<Long>> millisProvider,
      Provider<Configs> configsProvider,
      Provider<FirebaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider,
      Provider<InternetActionManager> internetActionManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.changeFeeUseCaseProvider = changeFeeUseCaseProvider;
    this.changeFlightUseCaseProvider = changeFlightUseCaseProvider;
    this.addSeatsUseCaseProvider = addSeatsUseCaseProvider;
    this.addBagsUseCaseProvider = addBagsUseCaseProvider;
    this.flightsPlanPageUseCaseProvider = flightsPlanPageUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.millisProvider = millisProvider;
    this.configsProvider = configsProvider;
    this.firebaseRemoteConfigWrapperProvider = firebaseRemoteConfigWrapperProvider;
    this.internetActionManagerProvider = internetActionManagerProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public MyTripDetailsViewModel get() {
    // The eleven providers are read left to right in the same order as the constructor parameters.
    // Because all eleven parameter types differ, putting an argument in the wrong place fails to
    // compile rather than silently wiring the wrong object.
    return newInstance(changeFeeUseCaseProvider.get(), changeFlightUseCaseProvider.get(), addSeatsUseCaseProvider.get(), addBagsUseCaseProvider.get(), flightsPlanPageUseCaseProvider.get(), analyticsProvider.get(), millisProvider.get(), configsProvider.get(), firebaseRemoteConfigWrapperProvider.get(), internetActionManagerProvider.get(), savedStateHandleProvider.get());
  }

  public static MyTripDetailsViewModel_Factory create(
      Provider<ChangeFeeUseCase> changeFeeUseCaseProvider,
      Provider<ChangeFlightUseCase> changeFlightUseCaseProvider,
      Provider<AddSeatsUseCase> addSeatsUseCaseProvider,
      Provider<AddBagsUseCase> addBagsUseCaseProvider,
      Provider<FlightsPlanPageUseCase> flightsPlanPageUseCaseProvider,
      Provider<AnalyticsTracker> analyticsProvider, Provider<Function0<Long>> millisProvider,
      Provider<Configs> configsProvider,
      Provider<FirebaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider,
      Provider<InternetActionManager> internetActionManagerProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    // Each call builds a new factory around the given providers. Their order here must match the
    // constructor's parameter list, which is the same order get later passes on.
    return new MyTripDetailsViewModel_Factory(changeFeeUseCaseProvider, changeFlightUseCaseProvider, addSeatsUseCaseProvider, addBagsUseCaseProvider, flightsPlanPageUseCaseProvider, analyticsProvider, millisProvider, configsProvider, firebaseRemoteConfigWrapperProvider, internetActionManagerProvider, savedStateHandleProvider);
  }

  public static MyTripDetailsViewModel newInstance(ChangeFeeUseCase changeFeeUseCase,
      ChangeFlightUseCase changeFlightUseCase, AddSeatsUseCase addSeatsUseCase,
      AddBagsUseCase addBagsUseCase, FlightsPlanPageUseCase flightsPlanPageUseCase,
      AnalyticsTracker analytics, Function0<Long> millis, Configs configs,
      FirebaseRemoteConfigWrapper firebaseRemoteConfigWrapper,
      InternetActionManager internetActionManager, SavedStateHandle savedStateHandle) {
    // Arguments are forwarded unchanged. Callers holding ready dependencies can build the view
    // model this way without going through any provider.
    return new MyTripDetailsViewModel(changeFeeUseCase, changeFlightUseCase, addSeatsUseCase, addBagsUseCase, flightsPlanPageUseCase, analytics, millis, configs, firebaseRemoteConfigWrapper, internetActionManager, savedStateHandle);
  }
}
