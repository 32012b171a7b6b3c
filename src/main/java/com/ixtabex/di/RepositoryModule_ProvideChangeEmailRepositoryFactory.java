package com.ixtabex.di;

import com.ixtabex.data.remote.api.EmailApiService;
import com.ixtabex.module.profile.myDetails.changeEmail.domain.ChangeEmailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * There is no scope, so each injection site gets a new repository. Callers must not depend on
 * shared state between them.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideChangeEmailRepositoryFactory implements Factory<ChangeEmailRepository> {
  private final Provider<EmailApiService> emailApiServiceProvider;

  public RepositoryModule_ProvideChangeEmailRepositoryFactory(Provider<EmailApiService> emailApiServiceProvider) {
    this.emailApiServiceProvider = emailApiServiceProvider;
  }

  @Override
  public ChangeEmailRepository get() {
    return provideChangeEmailRepository(emailApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideChangeEmailRepositoryFactory create(
      Provider<EmailApiService> emailApiServiceProvider) {
    return new RepositoryModule_ProvideChangeEmailRepositoryFactory(emailApiServiceProvider);
  }

  /**
   * Built from the injected EmailApiService. A null result from the module throws here through
   * Preconditions.f.
   */
  public static ChangeEmailRepository provideChangeEmailRepository(
      EmailApiService emailApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideChangeEmailRepository(emailApiService));
  }
}
