package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The result is RetrofitForToken, and it is built from the OkHttpNoHeader client.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.ixtabex.di.FlexFlightSearchQualifier",
    "com.ixtabex.di.OldRetrofitQualifier"
})
@DaggerGenerated
public final class NetworkModule_ProvideTokenExRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideTokenExRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call builds a Retrofit from the current client; sharing comes from the component scope.
    return provideTokenExRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideTokenExRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideTokenExRetrofitFactory(okHttpClientProvider);
  }

  // Rejects a null Retrofit from provideTokenExRetrofit.
  public static Retrofit provideTokenExRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTokenExRetrofit(okHttpClient));
  }
}
