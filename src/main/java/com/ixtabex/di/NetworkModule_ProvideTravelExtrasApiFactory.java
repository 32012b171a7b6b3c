package com.ixtabex.di;

import com.ixtabex.data.remote.api.TravelExtrasApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Uses the Retrofit qualified as RetrofitOld, not the RetrofitRefactored one used by other API
 * services. Changing the qualifier changes which configuration this service is built against.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.LiveUpdatesQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideTravelExtrasApiFactory implements Factory<TravelExtrasApiService> {
  /**
   * Resolved lazily on each get().
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideTravelExtrasApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Builds a new API service per call; RepositoryModule_ProvideTravelExtrasRepositoryFactory then consumes it.
   */
  @Override
  public TravelExtrasApiService get() {
    return provideTravelExtrasApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideTravelExtrasApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideTravelExtrasApiFactory(retrofitProvider);
  }

  /**
   * Static entry point for a caller holding the RetrofitOld instance.
   */
  public static TravelExtrasApiService provideTravelExtrasApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideTravelExtrasApi(retrofit));
  }
}
