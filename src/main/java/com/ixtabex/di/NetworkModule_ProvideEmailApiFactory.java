package com.ixtabex.di;

import com.ixtabex.data.remote.api.EmailApiService;
import com.ixtabex.network.refactor.service.IxtaBexRestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped binding. This factory itself builds a new EmailApiService on every get(), so
 * the single instance depends on the component's scoping.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class NetworkModule_ProvideEmailApiFactory implements Factory<EmailApiService> {
  /**
   * Built from IxtaBexRestService, not from a Retrofit instance as the other API services in
   * this package are.
   */
  private final Provider<IxtaBexRestService> ixtaBexRestServiceProvider;

  public NetworkModule_ProvideEmailApiFactory(Provider<IxtaBexRestService> ixtaBexRestServiceProvider) {
    this.ixtaBexRestServiceProvider = ixtaBexRestServiceProvider;
  }

  /**
   * Resolves the rest service each time it is called and passes it straight through.
   */
  @Override
  public EmailApiService get() {
    return provideEmailApi(ixtaBexRestServiceProvider.get());
  }

  public static NetworkModule_ProvideEmailApiFactory create(
      Provider<IxtaBexRestService> ixtaBexRestServiceProvider) {
    return new NetworkModule_ProvideEmailApiFactory(ixtaBexRestServiceProvider);
  }

  /**
   * Static form for callers that already hold the rest service. It forwards to
   * RetrofitServiceModule.
   */
  public static EmailApiService provideEmailApi(IxtaBexRestService ixtaBexRestService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideEmailApi(ixtaBexRestService));
  }
}
