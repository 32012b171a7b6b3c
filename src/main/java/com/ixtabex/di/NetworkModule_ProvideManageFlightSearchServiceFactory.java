package com.ixtabex.di;

import com.ixtabex.data.remote.api.ManageFlightSearchService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Built on the RetrofitRefactored Retrofit, the same one the Manage and Loyalty APIs use, so it
 * shares their client configuration.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.HeathrowExpressQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideManageFlightSearchServiceFactory implements Factory<ManageFlightSearchService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideManageFlightSearchServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManageFlightSearchService get() {
    return provideManageFlightSearchService(retrofitProvider.get());
  }

  public static NetworkModule_ProvideManageFlightSearchServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideManageFlightSearchServiceFactory(retrofitProvider);
  }

  /**
   * Preconditions.f turns a null service from the module into an immediate error.
   */
  public static ManageFlightSearchService provideManageFlightSearchService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideManageFlightSearchService(retrofit));
  }
}
