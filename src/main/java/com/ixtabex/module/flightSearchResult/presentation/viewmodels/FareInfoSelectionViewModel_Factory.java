/*
 * Builds FareInfoSelectionViewModel for Dagger from two providers. create() stores the providers,
 * and each get() pulls the use case and SavedStateHandle from them and passes both to newInstance.
 */
package com.ixtabex.module.flightSearchResult.presentation.viewmodels;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.module.flightSearchResult.domain.usecases.FareInfoDataUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FareInfoSelectionViewModel_Factory implements Factory<FareInfoSelectionViewModel> {
  /**
   * Holds a provider and not an instance, so each get() receives whatever instance the binding
   * supplies at that moment.
   */
  private final Provider<FareInfoDataUseCase> fareInfoDataUseCaseProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public FareInfoSelectionViewModel_Factory(
      Provider<FareInfoDataUseCase> fareInfoDataUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.fareInfoDataUseCaseProvider = fareInfoDataUseCaseProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public FareInfoSelectionViewModel get() {
    // Every call constructs a new ViewModel; the providers decide whether their arguments are
    // shared or new.
    return newInstance(fareInfoDataUseCaseProvider.get(), savedStateHandleProvider.get());
  }

  /**
   * Static entry point that wires this factory up; it behaves the same as the constructor.
   */
  public static FareInfoSelectionViewModel_Factory create(
      Provider<FareInfoDataUseCase> fareInfoDataUseCaseProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new FareInfoSelectionViewModel_Factory(fareInfoDataUseCaseProvider, savedStateHandleProvider);
  }

  /**
   * Constructs the ViewModel directly, with arguments in the constructor's order, skipping the
   * providers; usable where the dependencies are already at hand.
   */
  public static FareInfoSelectionViewModel newInstance(FareInfoDataUseCase fareInfoDataUseCase,
      SavedStateHandle savedStateHandle) {
    return new FareInfoSelectionViewModel(fareInfoDataUseCase, savedStateHandle);
  }
}
