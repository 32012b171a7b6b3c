/*
 * Builds CheckInPurchaseViewModel for Dagger from ten providers. They cover saved state, card and
 * mobile number form state, payment-type lookup, the card payment and challenge steps, the
 * check-in call, analytics and crash reporting. The factory only stores the providers. Each get
 * resolves all ten in the constructor's parameter order and passes the results to newInstance,
 * which invokes the view model constructor. create and the public constructor do the same wiring.
 */
package com.ixtabex.module.checkInPurchase.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.core.utils.analytics.AnalyticsTracker;
import com.ixtabex.module.checkInPurchase.domain.GetPaymentTypesUseCase;
import com.ixtabex.module.common.domain.usecase.CheckInUseCase;
import com.ixtabex.module.purchase.domain.CardChallengeUseCase;
import com.ixtabex.module.purchase.domain.CardPaymentUseCase;
import com.ixtabex.module.purchase.domain.ProcessCardPaymentUseCase;
import com.ixtabex.module.purchase.presentation.CardInformationState;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The QualifierMetadata is empty because none of the ten dependencies is qualified, so each one is
 * matched by its type alone.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CheckInPurchaseViewModel_Factory implements Factory<CheckInPurchaseViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  // CardInformationState comes from the purchase module and MobileNumberState from this package.
  // Each is supplied through its provider like any other dependency, so whether the instance is
  // new or shared depends on its binding.
  private final Provider<CardInformationState> cardInformationStateProvider;

  private final Provider<MobileNumberState> mobileNumberStateProvider;

  private final Provider<GetPaymentTypesUseCase> getPaymentTypesUseCaseProvider;

  private final Provider<CardPaymentUseCase> cardPaymentUseCaseProvider;

  private final Provider<ProcessCardPaymentUseCase> processCardPaymentUseCaseProvider;

  private final Provider<CheckInUseCase> checkInUseCaseProvider;

  private final Provider<CardChallengeUseCase> cardChallengeUseCaseProvider;

  private final Provider<AnalyticsTracker> analyticsProvider;

  // The view model receives its Crashlytics instance through the constructor, which lets a
  // different instance be bound in its place.
  private final Provider<FirebaseCrashlytics> crashlyticsProvider;

  // Only stores references. Nothing is created or null-checked until get runs.
  public CheckInPurchaseViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CardInformationState> cardInformationStateProvider,
      Provider<MobileNumberState> mobileNumberStateProvider,
      Provider<GetPaymentTypesUseCase> getPaymentTypesUseCaseProvider,
      Provider<CardPaymentUseCase> cardPaymentUseCaseProvider,
      Provider<ProcessCardPaymentUseCase> processCardPaymentUseCaseProvider,
      Provider<CheckInUseCase> checkInUseCaseProvider,
      Provider<CardChallengeUseCase> cardChallengeUseCaseProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.cardInformationStateProvider = cardInformationStateProvider;
    this.mobileNumberStateProvider = mobileNumberStateProvider;
    this.getPaymentTypesUseCaseProvider = getPaymentTypesUseCaseProvider;
    this.cardPaymentUseCaseProvider = cardPaymentUseCaseProvider;
    this.processCardPaymentUseCaseProvider = processCardPaymentUseCaseProvider;
    this.checkInUseCaseProvider = checkInUseCaseProvider;
    this.cardChallengeUseCaseProvider = cardChallengeUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public CheckInPurchaseViewModel get() {
    // Makes ten provider calls per view model, one per constructor argument, in the same order as
    // the newInstance parameters. If any provider throws, construction stops before the view model
    // exists.
    return newInstance(savedStateHandleProvider.get(), cardInformationStateProvider.get(), mobileNumberStateProvider.get(), getPaymentTypesUseCaseProvider.get(), cardPaymentUseCaseProvider.get(), processCardPaymentUseCaseProvider.get(), checkInUseCaseProvider.get(), cardChallengeUseCaseProvider.get(), analyticsProvider.get(), crashlyticsProvider.get());
  }

  // Returns a new factory on every call, because it captures the caller's providers and so cannot
  // reuse a shared instance.
  public static CheckInPurchaseViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<CardInformationState> cardInformationStateProvider,
      Provider<MobileNumberState> mobileNumberStateProvider,
      Provider<GetPaymentTypesUseCase> getPaymentTypesUseCaseProvider,
      Provider<CardPaymentUseCase> cardPaymentUseCaseProvider,
      Provider<ProcessCardPaymentUseCase> processCardPaymentUseCaseProvider,
      Provider<CheckInUseCase> checkInUseCaseProvider,
      Provider<CardChallengeUseCase> cardChallengeUseCaseProvider,
      Provider<AnalyticsTracker> analyticsProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    return new CheckInPurchaseViewModel_Factory(savedStateHandleProvider, cardInformationStateProvider, mobileNumberStateProvider, getPaymentTypesUseCaseProvider, cardPaymentUseCaseProvider, processCardPaymentUseCaseProvider, checkInUseCaseProvider, cardChallengeUseCaseProvider, analyticsProvider, crashlyticsProvider);
  }

  // Direct construction path that takes resolved values and bypasses the providers entirely.
  public static CheckInPurchaseViewModel newInstance(SavedStateHandle savedStateHandle,
      CardInformationState cardInformationState, MobileNumberState mobileNumberState,
      GetPaymentTypesUseCase getPaymentTypesUseCase, CardPaymentUseCase cardPaymentUseCase,
      ProcessCardPaymentUseCase processCardPaymentUseCase, CheckInUseCase checkInUseCase,
      CardChallengeUseCase cardChallengeUseCase, AnalyticsTracker analytics,
      FirebaseCrashlytics crashlytics) {
    return new CheckInPurchaseViewModel(savedStateHandle, cardInformationState, mobileNumberState, getPaymentTypesUseCase, cardPaymentUseCase, processCardPaymentUseCase, checkInUseCase, cardChallengeUseCase, analytics, crashlytics);
  }
}
