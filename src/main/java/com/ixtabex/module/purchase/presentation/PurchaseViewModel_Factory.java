/*
 * Builds PurchaseViewModel instances from twenty-one providers, one per constructor argument. The
 * constructor and create only store the providers, and nothing is resolved until get(). get()
 * calls each provider once, in field order, and passes the results to newInstance. newInstance
 * calls the PurchaseViewModel constructor in that same order. Adding or reordering a dependency
 * means changing the fields, both parameter lists and both call sites together.
 */
package com.ixtabex.module.purchase.presentation;

import android.content.res.Resources;

import androidx.lifecycle.SavedStateHandle;

import app.session.AuthPreferences;

import com.ixtabex.auth0.analytics.AuthAnalytics;
import com.ixtabex.core.network.base.InternetActionManager;
import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper;
import com.ixtabex.module.common.domain.usecase.RevolutReservationUseCase;
import com.ixtabex.module.purchase.domain.AviosUseCase;
import com.ixtabex.module.purchase.domain.CardChallengeUseCase;
import com.ixtabex.module.purchase.domain.CardPaymentUseCase;
import com.ixtabex.module.purchase.domain.CreateObeSessionUseCase;
import com.ixtabex.module.purchase.domain.DccRatesUseCase;
import com.ixtabex.module.purchase.domain.GetProfileUseCase;
import com.ixtabex.module.purchase.domain.PaymentOptionsUseCase;
import com.ixtabex.module.purchase.domain.ProcessCardPaymentUseCase;
import com.ixtabex.module.purchase.domain.ReservationUseCase;
import com.ixtabex.module.purchase.domain.RevolutPaymentUseCase;
import com.ixtabex.module.purchase.domain.TripSummaryUpdateUseCase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PurchaseViewModel_Factory implements Factory<PurchaseViewModel> {
  /**
   * A fresh value is requested from this provider on every get(), like every other field here.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  private final Provider<AuthPreferences> encryptedAccountStorageProvider;

  private final Provider<InternetActionManager> internetActionManagerProvider;

  /**
   * Each use-case provider from here through revolutReservationUseCaseProvider fills the
   * constructor argument in the same position.
   */
  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  private final Provider<CreateObeSessionUseCase> createObeSessionUseCaseProvider;

  private final Provider<PaymentOptionsUseCase> paymentOptionsUseCaseProvider;

  private final Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;

  private final Provider<ProcessCardPaymentUseCase> processCardPaymentUseCaseProvider;

  private final Provider<CardChallengeUseCase> cardChallengeUseCaseProvider;

  private final Provider<ReservationUseCase> reservationUseCaseProvider;

  private final Provider<DccRatesUseCase> dccRatesUseCaseProvider;

  private final Provider<AviosUseCase> aviosUseCaseProvider;

  private final Provider<TripSummaryUpdateUseCase> tripSummaryUpdateUseCaseProvider;

  private final Provider<RevolutPaymentUseCase> revolutPaymentUseCaseProvider;

  private final Provider<RevolutReservationUseCase> revolutReservationUseCaseProvider;

  /**
   * Supplies the card information state. CardInformationState_Factory can back this provider,
   * building one from a CoroutineScope and Resources on each request.
   */
  private final Provider<CardInformationState> cardInformationStateProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  private final Provider<FirebaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider;

  /**
   * Stores providers only and resolves no dependency, so creating the factory does not touch any
   * service.
   */
  public PurchaseViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthPreferences> encryptedAccountStorageProvider,
      Provider<InternetActionManager> internetActionManagerProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<CreateObeSessionUseCase> createObeSessionUseCaseProvider,
      Provider<PaymentOptionsUseCase> paymentOptionsUseCaseProvider,
      Provider<CardPaymentUseCase> cardPaymentUseCaseProvider,
      Provider<ProcessCardPaymentUseCase> processCardPaymentUseCaseProvider,
      Provider<CardChallengeUseCase> cardChallengeUseCaseProvider,
      Provider<ReservationUseCase> reservationUseCaseProvider,
      Provider<DccRatesUseCase> dccRatesUseCaseProvider,
      Provider<AviosUseCase> aviosUseCaseProvider,
      Provider<TripSummaryUpdateUseCase> tripSummaryUpdateUseCaseProvider,
      Provider<RevolutPaymentUseCase> revolutPaymentUseCaseProvider,
      Provider<RevolutReservationUseCase> revolutReservationUseCaseProvider,
      Provider<CardInformationState> cardInformationStateProvider,
      Provider<Resources> resourcesProvider, Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<FirebaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.analyticsProvider = analyticsProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.encryptedAccountStorageProvider = encryptedAccountStorageProvider;
    this.internetActionManagerProvider = internetActionManagerProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
    this.createObeSessionUseCaseProvider = createObeSessionUseCaseProvider;
    this.paymentOptionsUseCaseProvider = paymentOptionsUseCaseProvider;
    this.cardPaymentUseCaseProvider = cardPaymentUseCaseProvider;
    this.processCardPaymentUseCaseProvider = processCardPaymentUseCaseProvider;
    this.cardChallengeUseCaseProvider = cardChallengeUseCaseProvider;
    this.reservationUseCaseProvider = reservationUseCaseProvider;
    this.dccRatesUseCaseProvider = dccRatesUseCaseProvider;
    this.aviosUseCaseProvider = aviosUseCaseProvider;
    this.tripSummaryUpdateUseCaseProvider = tripSummaryUpdateUseCaseProvider;
    this.revolutPaymentUseCaseProvider = revolutPaymentUseCaseProvider;
    this.revolutReservationUseCaseProvider = revolutReservationUseCaseProvider;
    this.cardInformationStateProvider = cardInformationStateProvider;
    this.resourcesProvider = resourcesProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.firebaseRemoteConfigWrapperProvider = firebaseRemoteConfigWrapperProvider;
  }

  /**
   * Each call builds a new view model and asks every provider again. Whether dependencies are
   * shared between view models depends on how each provider is scoped, not on this class. If any
   * provider throws, no view model is created.
   */
  @Override
  public PurchaseViewModel get() {
    return newInstance(savedStateHandleProvider.get(), analyticsProvider.get(), authAnalyticsProvider.get(), encryptedAccountStorageProvider.get(), internetActionManagerProvider.get(), getProfileUseCaseProvider.get(), createObeSessionUseCaseProvider.get(), paymentOptionsUseCaseProvider.get(), cardPaymentUseCaseProvider.get(), processCardPaymentUseCaseProvider.get(), cardChallengeUseCaseProvider.get(), reservationUseCaseProvider.get(), dccRatesUseCaseProvider.get(), aviosUseCaseProvider.get(), tripSummaryUpdateUseCaseProvider.get(), revolutPaymentUseCaseProvider.get(), revolutReservationUseCaseProvider.get(), cardInformationStateProvider.get(), resourcesProvider.get(), crashlyticsProvider.get(), firebaseRemoteConfigWrapperProvider.get());
  }

  /**
   * Static entry for the graph; does the same as calling the constructor.
   */
  public static PurchaseViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthPreferences> encryptedAccountStorageProvider,
      Provider<InternetActionManager> internetActionManagerProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider,
      Provider<CreateObeSessionUseCase> createObeSessionUseCaseProvider,
      Provider<PaymentOptionsUseCase> paymentOptionsUseCaseProvider,
      Provider<CardPaymentUseCase> cardPaymentUseCaseProvider,
      Provider<ProcessCardPaymentUseCase> processCardPaymentUseCaseProvider,
      Provider<CardChallengeUseCase> cardChallengeUseCaseProvider,
      Provider<ReservationUseCase> reservationUseCaseProvider,
      Provider<DccRatesUseCase> dccRatesUseCaseProvider,
      Provider<AviosUseCase> aviosUseCaseProvider,
      Provider<TripSummaryUpdateUseCase> tripSummaryUpdateUseCaseProvider,
      Provider<RevolutPaymentUseCase> revolutPaymentUseCaseProvider,
      Provider<RevolutReservationUseCase> revolutReservationUseCaseProvider,
      Provider<CardInformationState> cardInformationStateProvider,
      Provider<Resources> resourcesProvider, Provider<FirebaseCrashlytics> crashlyticsProvider,
      Provider<FirebaseRemoteConfigWrapper> firebaseRemoteConfigWrapperProvider) {
    return new PurchaseViewModel_Factory(savedStateHandleProvider, analyticsProvider, authAnalyticsProvider, encryptedAccountStorageProvider, internetActionManagerProvider, getProfileUseCaseProvider, createObeSessionUseCaseProvider, paymentOptionsUseCaseProvider, cardPaymentUseCaseProvider, processCardPaymentUseCaseProvider, cardChallengeUseCaseProvider, reservationUseCaseProvider, dccRatesUseCaseProvider, aviosUseCaseProvider, tripSummaryUpdateUseCaseProvider, revolutPaymentUseCaseProvider, revolutReservationUseCaseProvider, cardInformationStateProvider, resourcesProvider, crashlyticsProvider, firebaseRemoteConfigWrapperProvider);
  }

  /**
   * Takes already-built values instead of providers; the argument order mirrors the
   * PurchaseViewModel constructor exactly.
   */
  public static PurchaseViewModel newInstance(SavedStateHandle savedStateHandle,
      AnalyticsTracker analytics, AuthAnalytics authAnalytics,
      AuthPreferences encryptedAccountStorage, InternetActionManager internetActionManager,
      GetProfileUseCase getProfileUseCase, CreateObeSessionUseCase createObeSessionUseCase,
      PaymentOptionsUseCase paymentOptionsUseCase, CardPaymentUseCase cardPaymentUseCase,
      ProcessCardPaymentUseCase processCardPaymentUseCase,
      CardChallengeUseCase cardChallengeUseCase, ReservationUseCase reservationUseCase,
      DccRatesUseCase dccRatesUseCase, AviosUseCase aviosUseCase,
      TripSummaryUpdateUseCase tripSummaryUpdateUseCase,
      RevolutPaymentUseCase revolutPaymentUseCase,
      RevolutReservationUseCase revolutReservationUseCase,
      CardInformationState cardInformationState, Resources resources,
      FirebaseCrashlytics crashlytics, FirebaseRemoteConfigWrapper firebaseRemoteConfigWrapper) {
    // Arguments are passed straight through with no null or state checks.
    return new PurchaseViewModel(savedStateHandle, analytics, authAnalytics, encryptedAccountStorage, internetActionManager, getProfileUseCase, createObeSessionUseCase, paymentOptionsUseCase, cardPaymentUseCase, processCardPaymentUseCase, cardChallengeUseCase, reservationUseCase, dccRatesUseCase, aviosUseCase, tripSummaryUpdateUseCase, revolutPaymentUseCase, revolutReservationUseCase, cardInformationState, resources, crashlytics, firebaseRemoteConfigWrapper);
  }
}
