package com.ixtabex.di;

import com.ixtabex.data.remote.api.TokenizeApiService;
import com.ixtabex.module.purchase.domain.AuthenticationKeyRepository;
import com.ixtabex.module.purchase.domain.TokenizeRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so each injection gets a new repository. The AuthenticationKeyRepository is injected
 * rather than built here, so its lifetime is decided by its own binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideTokenizeRepositoryFactory implements Factory<TokenizeRepository> {
  private final Provider<TokenizeApiService> tokenizeApiServiceProvider;

  private final Provider<AuthenticationKeyRepository> authenticationKeyRepositoryProvider;

  public RepositoryModule_ProvideTokenizeRepositoryFactory(Provider<TokenizeApiService> tokenizeApiServiceProvider,
      Provider<AuthenticationKeyRepository> authenticationKeyRepositoryProvider) {
    this.tokenizeApiServiceProvider = tokenizeApiServiceProvider;
    this.authenticationKeyRepositoryProvider = authenticationKeyRepositoryProvider;
  }

  @Override
  public TokenizeRepository get() {
    // The API service is resolved before the key repository. Both must be bound in the graph, or
    // the component fails to build.
    return provideTokenizeRepository(tokenizeApiServiceProvider.get(), authenticationKeyRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideTokenizeRepositoryFactory create(
      Provider<TokenizeApiService> tokenizeApiServiceProvider,
      Provider<AuthenticationKeyRepository> authenticationKeyRepositoryProvider) {
    return new RepositoryModule_ProvideTokenizeRepositoryFactory(tokenizeApiServiceProvider, authenticationKeyRepositoryProvider);
  }

  /**
   * Preconditions.f rejects a null repository from the module.
   */
  public static TokenizeRepository provideTokenizeRepository(TokenizeApiService tokenizeApiService,
      AuthenticationKeyRepository authenticationKeyRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideTokenizeRepository(tokenizeApiService, authenticationKeyRepository));
  }
}
