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
    "com.ixtabex.di.RetrofitRefactored",
    "com.ixtabex.di.OkHttpRefactored"
})
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RetrofitFactory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> okHttpClientProvider;

  public RetrofitFactory(Provider<OkHttpClient> okHttpClientProvider) {
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    // The qualified client is resolved only when Retrofit is built.
    return provideRetrofit(okHttpClientProvider.get());
  }

  public static RetrofitFactory create(Provider<OkHttpClient> okHttpClientProvider) {
    return new RetrofitFactory(okHttpClientProvider);
  }

  public static Retrofit provideRetrofit(OkHttpClient okHttpClient) {
    // Fails fast when the module returns null.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLegacyRetrofit(okHttpClient));
  }
}
