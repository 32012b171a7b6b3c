package com.ixtabex.di;

import com.ixtabex.data.remote.api.TokenizeApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The tokenize API is built on the RetrofitForToken instance only.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.FlexFlightSearchQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideTokenizeApiFactory implements Factory<TokenizeApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTokenizeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokenizeApiService get() {
    // The Retrofit is resolved on each call; caching is the component's job.
    return provideTokenizeApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTokenizeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTokenizeApiFactory(retrofitProvider);
  }

  /**
   * Rejects a null service from the module.
   */
  public static TokenizeApiService provideTokenizeApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenizeApi(retrofit));
  }
}
