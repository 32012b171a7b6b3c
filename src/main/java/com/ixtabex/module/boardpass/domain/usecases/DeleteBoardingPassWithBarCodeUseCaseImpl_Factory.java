/*
 * Builds DeleteBoardingPassWithBarCodeUseCaseImpl instances for Dagger. On each get(), the stored
 * provider supplies a BoardingPassRepository, which newInstance passes to the constructor. create
 * wraps a provider in a new factory without resolving it. newInstance lets callers that already
 * hold a repository skip the provider.
 */
package com.ixtabex.module.boardpass.domain.usecases;

import com.ixtabex.module.boardpass.domain.repositories.BoardingPassRepository;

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
public final class DeleteBoardingPassWithBarCodeUseCaseImpl_Factory implements Factory<DeleteBoardingPassWithBarCodeUseCaseImpl> {
  // Queried again on every get(), so whether calls share one repository depends on how that
  // binding is scoped.
  private final Provider<BoardingPassRepository> boardingPassRepositoryProvider;

  public DeleteBoardingPassWithBarCodeUseCaseImpl_Factory(
      Provider<BoardingPassRepository> boardingPassRepositoryProvider) {
    this.boardingPassRepositoryProvider = boardingPassRepositoryProvider;
  }

  @Override
  public DeleteBoardingPassWithBarCodeUseCaseImpl get() {
    return newInstance(boardingPassRepositoryProvider.get());
  }

  public static DeleteBoardingPassWithBarCodeUseCaseImpl_Factory create(
      Provider<BoardingPassRepository> boardingPassRepositoryProvider) {
    return new DeleteBoardingPassWithBarCodeUseCaseImpl_Factory(boardingPassRepositoryProvider);
  }

  public static DeleteBoardingPassWithBarCodeUseCaseImpl newInstance(
      BoardingPassRepository boardingPassRepository) {
    return new DeleteBoardingPassWithBarCodeUseCaseImpl(boardingPassRepository);
  }
}
