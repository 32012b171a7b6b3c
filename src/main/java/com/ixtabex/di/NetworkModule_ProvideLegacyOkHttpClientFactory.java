package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * This client is bound under the OkHttpRefactored qualifier and is built by the module's legacy
 * provider.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.RefactoredDigitalQualifier")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvideLegacyOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideLegacyOkHttpClient();
  }

  public static NetworkModule_ProvideLegacyOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideLegacyOkHttpClient() {
    // The OkHttpRefactored binding comes from provideLegacyOkHttpClient, not a separately named
    // refactored builder.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLegacyOkHttpClient());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideLegacyOkHttpClientFactory INSTANCE = new NetworkModule_ProvideLegacyOkHttpClientFactory();
  }
}
