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
 * Consumes the OkHttpRefactoredDigital client and is exposed under RetrofitRefactoredDigital; the
 * two qualifiers must match at the injection sites.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.ixtabex.di.InFlightDiningQualifier",
    "com.ixtabex.di.ForCmsQualifier"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideDigitalRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideDigitalRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The digital client is resolved only when Retrofit is built.
    return provideDigitalRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideDigitalRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideDigitalRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideDigitalRetrofit(OkHttpClient okHttpClient) {
    // The module builds the digital Retrofit from the given client; a null result throws.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDigitalRetrofit(okHttpClient));
  }
}
