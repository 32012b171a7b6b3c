package com.ixtabex.di;

import com.ixtabex.data.remote.api.ReferenceDataApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Scope metadata only records the Singleton binding; this factory itself builds a new service on
 * each get(), and caching is left to the component that wraps it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.HeathrowExpressQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideReferenceDataApiFactory implements Factory<ReferenceDataApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideReferenceDataApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReferenceDataApiService get() {
    // The Retrofit is resolved on every call, so the service is built against whatever instance
    // the RetrofitRefactored binding supplies then.
    return provideReferenceDataApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideReferenceDataApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideReferenceDataApiFactory(retrofitProvider);
  }

  /**
   * Fails with a NullPointerException if the module method returns null.
   */
  public static ReferenceDataApiService provideReferenceDataApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideReferenceDataApi(retrofit));
  }
}
