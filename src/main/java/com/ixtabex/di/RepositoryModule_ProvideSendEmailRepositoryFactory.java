package com.ixtabex.di;

import com.ixtabex.data.remote.api.SendEmailApiService;
import com.ixtabex.module.profile.email.domain.SendEmailRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * No scope, so every get() creates a fresh repository over the current email API service.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideSendEmailRepositoryFactory implements Factory<SendEmailRepository> {
  private final Provider<SendEmailApiService> sendEmailApiServiceProvider;

  public RepositoryModule_ProvideSendEmailRepositoryFactory(Provider<SendEmailApiService> sendEmailApiServiceProvider) {
    this.sendEmailApiServiceProvider = sendEmailApiServiceProvider;
  }

  @Override
  public SendEmailRepository get() {
    // The API service is fetched lazily here, not at construction, so building this factory does
    // not build the network stack.
    return provideSendEmailRepository(sendEmailApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideSendEmailRepositoryFactory create(
      Provider<SendEmailApiService> sendEmailApiServiceProvider) {
    return new RepositoryModule_ProvideSendEmailRepositoryFactory(sendEmailApiServiceProvider);
  }

  /**
   * A null from the module is rejected by checkNotNullFromProvides instead of being injected.
   */
  public static SendEmailRepository provideSendEmailRepository(
      SendEmailApiService sendEmailApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideSendEmailRepository(sendEmailApiService));
  }
}
