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
 * Consumes the OkHttpRefactored client and is exposed under RetrofitRefactored; the module builds
 * it with provideLegacyRetrofit.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata({
    "com.ixtabex.di.HeathrowExpressQualifier",
    "com.ixtabex.di.RefactoredDigitalQualifier"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideLegacyRetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public NetworkModule_ProvideLegacyRetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The qualified client is resolved only when Retrofit is built.
    return provideLegacyRetrofit(okHttpClientProvider.get());
  }

  public static NetworkModule_ProvideLegacyRetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new NetworkModule_ProvideLegacyRetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideLegacyRetrofit(OkHttpClient okHttpClient) {
    // Fails fast when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLegacyRetrofit(okHttpClient));
  }
}
