/*
 * Creates DccRatesUseCase objects from a TokenizeRepository provider and a DccRatesRepository
 * provider, both captured once at construction. Each get() resolves the two, tokenize first, and
 * forwards them to newInstance, which calls the constructor in the same order; nothing is cached
 * between calls.
 */
package com.ixtabex.module.purchase.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DccRatesUseCase_Factory implements Factory<DccRatesUseCase> {
  private final Provider<TokenizeRepository> tokenizeRepositoryProvider;

  /**
   * Supplies the DccRatesRepository; the generic name repositoryProvider refers to this second
   * argument, not the tokenize one.
   */
  private final Provider<DccRatesRepository> repositoryProvider;

  public DccRatesUseCase_Factory(Provider<TokenizeRepository> tokenizeRepositoryProvider,
      Provider<DccRatesRepository> repositoryProvider) {
    this.tokenizeRepositoryProvider = tokenizeRepositoryProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DccRatesUseCase get() {
    return newInstance(tokenizeRepositoryProvider.get(), repositoryProvider.get());
  }

  public static DccRatesUseCase_Factory create(
      Provider<TokenizeRepository> tokenizeRepositoryProvider,
      Provider<DccRatesRepository> repositoryProvider) {
    return new DccRatesUseCase_Factory(tokenizeRepositoryProvider, repositoryProvider);
  }

  public static DccRatesUseCase newInstance(TokenizeRepository tokenizeRepository,
      DccRatesRepository repository) {
    return new DccRatesUseCase(tokenizeRepository, repository);
  }
}
