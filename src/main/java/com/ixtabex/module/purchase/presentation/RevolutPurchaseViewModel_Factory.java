/*
 * Builds RevolutPurchaseViewModel instances for Dagger from three providers: a SavedStateHandle, a
 * RevolutPaymentUseCase and a RevolutReservationUseCase. The constructor and create only store the
 * providers. Each get call asks every provider for a value, in that order, and passes the values
 * to newInstance, which calls the view model's constructor. newInstance can also be called
 * directly with dependencies already in hand.
 */
package com.ixtabex.module.purchase.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.module.common.domain.usecase.RevolutReservationUseCase;
import com.ixtabex.module.purchase.domain.RevolutPaymentUseCase;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RevolutPurchaseViewModel_Factory implements Factory<RevolutPurchaseViewModel> {
  /**
   * Providers are held rather than values, so nothing is resolved until get runs.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RevolutPaymentUseCase> revolutPaymentUseCaseProvider;

  private final Provider<RevolutReservationUseCase> revolutReservationUseCaseProvider;

  public RevolutPurchaseViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RevolutPaymentUseCase> revolutPaymentUseCaseProvider,
      Provider<RevolutReservationUseCase> revolutReservationUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.revolutPaymentUseCaseProvider = revolutPaymentUseCaseProvider;
    this.revolutReservationUseCaseProvider = revolutReservationUseCaseProvider;
  }

  @Override
  public RevolutPurchaseViewModel get() {
    // Providers are queried on every call, not at construction, so each dependency's lifetime
    // follows its own binding. Arguments are evaluated left to right, so the SavedStateHandle is
    // fetched first.
    return newInstance(savedStateHandleProvider.get(), revolutPaymentUseCaseProvider.get(), revolutReservationUseCaseProvider.get());
  }

  /**
   * Works the same as the constructor and caches nothing, so each call yields a new factory.
   */
  public static RevolutPurchaseViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RevolutPaymentUseCase> revolutPaymentUseCaseProvider,
      Provider<RevolutReservationUseCase> revolutReservationUseCaseProvider) {
    return new RevolutPurchaseViewModel_Factory(savedStateHandleProvider, revolutPaymentUseCaseProvider, revolutReservationUseCaseProvider);
  }

  /**
   * Static, so a view model can be built from resolved dependencies without wrapping them in
   * providers.
   */
  public static RevolutPurchaseViewModel newInstance(SavedStateHandle savedStateHandle,
      RevolutPaymentUseCase revolutPaymentUseCase,
      RevolutReservationUseCase revolutReservationUseCase) {
    // Argument order must follow the view model's constructor: SavedStateHandle, payment use case,
    // then reservation use case.
    return new RevolutPurchaseViewModel(savedStateHandle, revolutPaymentUseCase, revolutReservationUseCase);
  }
}
