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
@QualifierMetadata("com.ixtabex.di.OkHttpRefactored")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class OkHttpClientFactory2 implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOkHttpClient();
  }

  public static OkHttpClientFactory2 create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOkHttpClient() {
    // The OkHttpRefactored binding comes from provideLegacyOkHttpClient, not a separately named
    // refactored builder.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLegacyOkHttpClient());
  }

  private static final class InstanceHolder {
    private static final OkHttpClientFactory2 INSTANCE = new OkHttpClientFactory2();
  }
}
