package com.ixtabex.di;

import com.ixtabex.data.remote.api.FlightsPlanPageApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Uses the RetrofitRefactored Retrofit, the same qualifier as NetworkModule_ProvideFlightInformationServiceFactory, so
 * both services share that configuration.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.HeathrowExpressQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideFlightsPlanPageApiFactory implements Factory<FlightsPlanPageApiService> {
  /**
   * Resolved lazily, when get() runs.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFlightsPlanPageApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Builds a new API service from Retrofit on each call; it is reused only through scoping.
   */
  @Override
  public FlightsPlanPageApiService get() {
    return provideFlightsPlanPageApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFlightsPlanPageApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFlightsPlanPageApiFactory(retrofitProvider);
  }

  /**
   * Static entry point for callers already holding the qualified Retrofit.
   */
  public static FlightsPlanPageApiService provideFlightsPlanPageApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFlightsPlanPageApi(retrofit));
  }
}
