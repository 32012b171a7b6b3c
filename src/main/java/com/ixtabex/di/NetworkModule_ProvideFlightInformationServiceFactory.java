package com.ixtabex.di;

import com.ixtabex.data.remote.api.FlightInformationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Uses the Retrofit qualified as RetrofitRefactored. Binding another Retrofit would point this
 * service at a different configuration.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.HeathrowExpressQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideFlightInformationServiceFactory implements Factory<FlightInformationService> {
  /**
   * Lazily resolved so Retrofit is not built until the service is first needed.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideFlightInformationServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Asks the provider for Retrofit on every call and builds a new service from it.
   */
  @Override
  public FlightInformationService get() {
    return provideFlightInformationService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideFlightInformationServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideFlightInformationServiceFactory(retrofitProvider);
  }

  /**
   * Static entry point for callers holding the qualified Retrofit. It forwards to
   * RetrofitServiceModule.
   */
  public static FlightInformationService provideFlightInformationService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideFlightInformationService(retrofit));
  }
}
