/*
 * Builds TravelExtrasLoungeItemViewModel for Dagger from two providers: the SavedStateHandle and
 * SendLoungeUpdateDataUseCase. The constructor and create only store the providers. Each get
 * resolves both providers and passes the results to newInstance, which calls the view model
 * constructor with the same argument order.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.module.travelExtrasLounge.domain.useCase.SendLoungeUpdateDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TravelExtrasLoungeItemViewModel_Factory implements Factory<TravelExtrasLoungeItemViewModel> {
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<SendLoungeUpdateDataUseCase> sendLoungeUpdateDataUseCaseProvider;

  public TravelExtrasLoungeItemViewModel_Factory(Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendLoungeUpdateDataUseCase> sendLoungeUpdateDataUseCaseProvider) {
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.sendLoungeUpdateDataUseCaseProvider = sendLoungeUpdateDataUseCaseProvider;
  }

  @Override
  public TravelExtrasLoungeItemViewModel get() {
    // Both providers are queried on every call, the saved state handle first and then the use
    // case, so each call yields a separate view model.
    return newInstance(savedStateHandleProvider.get(), sendLoungeUpdateDataUseCaseProvider.get());
  }

  public static TravelExtrasLoungeItemViewModel_Factory create(
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<SendLoungeUpdateDataUseCase> sendLoungeUpdateDataUseCaseProvider) {
    return new TravelExtrasLoungeItemViewModel_Factory(savedStateHandleProvider, sendLoungeUpdateDataUseCaseProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. Its argument order must match the
   * view model constructor.
   */
  public static TravelExtrasLoungeItemViewModel newInstance(SavedStateHandle savedStateHandle,
      SendLoungeUpdateDataUseCase sendLoungeUpdateDataUseCase) {
    return new TravelExtrasLoungeItemViewModel(savedStateHandle, sendLoungeUpdateDataUseCase);
  }
}
