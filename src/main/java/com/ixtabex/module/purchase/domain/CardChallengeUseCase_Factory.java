/*
 * Builds CardChallengeUseCase objects from two providers, a ThreeDSRepository and a
 * CoroutineScope, stored at construction and read on every get(). get() resolves both and passes
 * them to newInstance, which calls the constructor in the same order. ScopeMetadata declares no
 * scope, and the factory keeps nothing between calls.
 */
package com.ixtabex.module.purchase.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CardChallengeUseCase_Factory implements Factory<CardChallengeUseCase> {
  private final Provider<ThreeDSRepository> threeDSRepositoryProvider;

  private final Provider<CoroutineScope> coroutineScopeProvider;

  public CardChallengeUseCase_Factory(Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    this.threeDSRepositoryProvider = threeDSRepositoryProvider;
    this.coroutineScopeProvider = coroutineScopeProvider;
  }

  @Override
  public CardChallengeUseCase get() {
    // Java evaluates arguments left to right, so the repository provider is queried before the
    // scope provider.
    return newInstance(threeDSRepositoryProvider.get(), coroutineScopeProvider.get());
  }

  public static CardChallengeUseCase_Factory create(
      Provider<ThreeDSRepository> threeDSRepositoryProvider,
      Provider<CoroutineScope> coroutineScopeProvider) {
    return new CardChallengeUseCase_Factory(threeDSRepositoryProvider, coroutineScopeProvider);
  }

  public static CardChallengeUseCase newInstance(ThreeDSRepository threeDSRepository,
      CoroutineScope coroutineScope) {
    return new CardChallengeUseCase(threeDSRepository, coroutineScope);
  }
}
