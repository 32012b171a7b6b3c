package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * The OkHttpNoHeader qualifier selects this client, which the module builds with
 * provideDefaultOkHttpClient.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.OldRetrofitQualifier")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideDefaultOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideDefaultOkHttpClient();
  }

  public static NetworkModule_ProvideDefaultOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideDefaultOkHttpClient() {
    // Callers that need this client must ask for the OkHttpNoHeader qualifier, or they receive a
    // different binding.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDefaultOkHttpClient());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideDefaultOkHttpClientFactory INSTANCE = new NetworkModule_ProvideDefaultOkHttpClientFactory();
  }
}
