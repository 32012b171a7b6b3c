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
 * Two qualifiers are recorded: the result is RetrofitForCms, and its OkHttpClient input is the
 * OkHttpNoHeader client.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.ixtabex.di.FixedFlightSearchQualifier",
    "com.ixtabex.di.OldRetrofitQualifier"
})
@DaggerGenerated
public final class NetworkModule_ProvideCmsRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideCmsRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call builds a Retrofit from the current client; sharing comes from the component scope.
    return provideCmsRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideCmsRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideCmsRetrofitFactory(okHttpClientProvider);
  }

  // Rejects a null Retrofit from the module.
  public static Retrofit provideCmsRetrofit(OkHttpClient okHttpClient) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCmsRetrofit(okHttpClient));
  }
}
