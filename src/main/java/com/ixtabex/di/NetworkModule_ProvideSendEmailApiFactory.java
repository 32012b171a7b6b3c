package com.ixtabex.di;

import com.ixtabex.data.remote.api.SendEmailApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Singleton scope for the service, built from the RetrofitOld binding rather than
 * RetrofitRefactored.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.LiveUpdatesQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideSendEmailApiFactory implements Factory<SendEmailApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideSendEmailApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SendEmailApiService get() {
    // The Retrofit is resolved on each call; caching is the component's job.
    return provideSendEmailApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideSendEmailApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideSendEmailApiFactory(retrofitProvider);
  }

  /**
   * Rejects a null service from the module.
   */
  public static SendEmailApiService provideSendEmailApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideSendEmailApi(retrofit));
  }
}
