package com.ixtabex.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import okhttp3.OkHttpClient;

/**
 * Bound under the OkHttpRefactoredDigital qualifier. The module builds the client with no injected
 * inputs.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.ForCmsQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideDigitalOkHttpClientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideDigitalOkHttpClient();
  }

  public static NetworkModule_ProvideDigitalOkHttpClientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Each direct call asks the module for a client. Only the singleton scope makes the client
   * shared.
   */
  public static OkHttpClient provideDigitalOkHttpClient() {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDigitalOkHttpClient());
  }

  private static final class InstanceHolder {
    private static final NetworkModule_ProvideDigitalOkHttpClientFactory INSTANCE = new NetworkModule_ProvideDigitalOkHttpClientFactory();
  }
}
