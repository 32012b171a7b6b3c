/*
 * Dagger factory that assembles a DorvoTiaPrintViewModel from a bag-tag issue use case and a
 * bag-tag print use case. create stores the two providers once. Each get resolves them and passes
 * the results to newInstance, which calls the view model constructor.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel;

import com.ixtabex.module.dorvotia.domain.usecases.IssueBagTagUseCase;
import com.ixtabex.module.dorvotia.domain.usecases.PrintBagTagUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Creates a fresh DorvoTiaPrintViewModel on each get(), holding only providers and never an
 * instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorvoTiaPrintViewModel_Factory implements Factory<DorvoTiaPrintViewModel> {
  private final Provider<IssueBagTagUseCase> issueBagTagUseCaseProvider;

  private final Provider<PrintBagTagUseCase> printBagTagUseCaseProvider;

  public DorvoTiaPrintViewModel_Factory(Provider<IssueBagTagUseCase> issueBagTagUseCaseProvider,
      Provider<PrintBagTagUseCase> printBagTagUseCaseProvider) {
    this.issueBagTagUseCaseProvider = issueBagTagUseCaseProvider;
    this.printBagTagUseCaseProvider = printBagTagUseCaseProvider;
  }

  @Override
  public DorvoTiaPrintViewModel get() {
    // The issue use case is resolved before the print one; both are fetched on every call, so
    // sharing between view models depends on how each use case is bound.
    return newInstance(issueBagTagUseCaseProvider.get(), printBagTagUseCaseProvider.get());
  }

  public static DorvoTiaPrintViewModel_Factory create(
      Provider<IssueBagTagUseCase> issueBagTagUseCaseProvider,
      Provider<PrintBagTagUseCase> printBagTagUseCaseProvider) {
    return new DorvoTiaPrintViewModel_Factory(issueBagTagUseCaseProvider, printBagTagUseCaseProvider);
  }

  /**
   * Lets callers that already hold the two use cases build the view model directly, bypassing the
   * providers.
   */
  public static DorvoTiaPrintViewModel newInstance(IssueBagTagUseCase issueBagTagUseCase,
      PrintBagTagUseCase printBagTagUseCase) {
    return new DorvoTiaPrintViewModel(issueBagTagUseCase, printBagTagUseCase);
  }
}
