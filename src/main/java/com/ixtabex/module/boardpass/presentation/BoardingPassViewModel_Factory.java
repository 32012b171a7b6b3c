/*
 * Creates BoardingPassViewModel instances for Dagger from two providers, one typed
 * GetAvailableBoardingPassesUseCase and one typed DeleteBoardingPassWithBarCodeUseCase. get()
 * resolves both providers each time it runs and hands the results to newInstance, which calls the
 * view model constructor. create wraps the providers without resolving them.
 */
package com.ixtabex.module.boardpass.presentation;

import com.ixtabex.module.boardpass.domain.usecases.DeleteBoardingPassWithBarCodeUseCase;
import com.ixtabex.module.boardpass.domain.usecases.GetAvailableBoardingPassesUseCase;

import dagger.internal.ScopeMetadata;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.DaggerGenerated;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BoardingPassViewModel_Factory implements Factory<BoardingPassViewModel> {
  // Typed to the use-case interface, so the view model receives whichever implementation the graph
  // binds to it.
  private final Provider<GetAvailableBoardingPassesUseCase> getAvailableBoardingPassesUseCaseProvider;

  private final Provider<DeleteBoardingPassWithBarCodeUseCase> deleteBoardingPassWithBarCodeUseCaseProvider;

  public BoardingPassViewModel_Factory(
      Provider<GetAvailableBoardingPassesUseCase> getAvailableBoardingPassesUseCaseProvider,
      Provider<DeleteBoardingPassWithBarCodeUseCase> deleteBoardingPassWithBarCodeUseCaseProvider) {
    this.getAvailableBoardingPassesUseCaseProvider = getAvailableBoardingPassesUseCaseProvider;
    this.deleteBoardingPassWithBarCodeUseCaseProvider = deleteBoardingPassWithBarCodeUseCaseProvider;
  }

  @Override
  public BoardingPassViewModel get() {
    // The argument order follows the constructor: the get-available use case first, then the
    // delete use case.
    return newInstance(getAvailableBoardingPassesUseCaseProvider.get(), deleteBoardingPassWithBarCodeUseCaseProvider.get());
  }

  public static BoardingPassViewModel_Factory create(
      Provider<GetAvailableBoardingPassesUseCase> getAvailableBoardingPassesUseCaseProvider,
      Provider<DeleteBoardingPassWithBarCodeUseCase> deleteBoardingPassWithBarCodeUseCaseProvider) {
    return new BoardingPassViewModel_Factory(getAvailableBoardingPassesUseCaseProvider, deleteBoardingPassWithBarCodeUseCaseProvider);
  }

  // Static path for callers that already hold both use cases; it skips the providers entirely.
  public static BoardingPassViewModel newInstance(
      GetAvailableBoardingPassesUseCase getAvailableBoardingPassesUseCase,
      DeleteBoardingPassWithBarCodeUseCase deleteBoardingPassWithBarCodeUseCase) {
    return new BoardingPassViewModel(getAvailableBoardingPassesUseCase, deleteBoardingPassWithBarCodeUseCase);
  }
}
