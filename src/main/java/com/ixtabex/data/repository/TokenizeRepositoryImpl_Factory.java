/*
 * Builds TokenizeRepositoryImpl from a TokenizeApiService and an AuthenticationKeyRepository, the
 * latter a type from the purchase module's domain package. Both providers are stored at
 * construction. Each get resolves them in that order and passes them to newInstance, which
 * forwards them to the repository constructor.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.TokenizeApiService;
import com.ixtabex.module.purchase.domain.AuthenticationKeyRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * With no scope recorded, every get yields a new repository and asks both providers again.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TokenizeRepositoryImpl_Factory implements Factory<TokenizeRepositoryImpl> {
  private final Provider<TokenizeApiService> tokenizeApiServiceProvider;

  /**
   * Whatever is bound to the AuthenticationKeyRepository type is what the tokenize repository
   * receives; this factory does not choose the implementation.
   */
  private final Provider<AuthenticationKeyRepository> authenticationKeyRepositoryProvider;

  public TokenizeRepositoryImpl_Factory(Provider<TokenizeApiService> tokenizeApiServiceProvider,
      Provider<AuthenticationKeyRepository> authenticationKeyRepositoryProvider) {
    this.tokenizeApiServiceProvider = tokenizeApiServiceProvider;
    this.authenticationKeyRepositoryProvider = authenticationKeyRepositoryProvider;
  }

  @Override
  public TokenizeRepositoryImpl get() {
    // The API service is resolved before the key repository; if either provider throws, no
    // repository is created.
    return newInstance(tokenizeApiServiceProvider.get(), authenticationKeyRepositoryProvider.get());
  }

  public static TokenizeRepositoryImpl_Factory create(
      Provider<TokenizeApiService> tokenizeApiServiceProvider,
      Provider<AuthenticationKeyRepository> authenticationKeyRepositoryProvider) {
    return new TokenizeRepositoryImpl_Factory(tokenizeApiServiceProvider, authenticationKeyRepositoryProvider);
  }

  /**
   * The argument types differ, so callers cannot swap them without a compile error.
   */
  public static TokenizeRepositoryImpl newInstance(TokenizeApiService tokenizeApiService,
      AuthenticationKeyRepository authenticationKeyRepository) {
    return new TokenizeRepositoryImpl(tokenizeApiService, authenticationKeyRepository);
  }
}
