package com.ixtabex.di;

import com.ixtabex.data.remote.api.ChangeFeeApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.FixedFlightSearchQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideChangeFeeApiFactory implements Factory<ChangeFeeApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideChangeFeeApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ChangeFeeApiService get() {
    return provideChangeFeeApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideChangeFeeApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideChangeFeeApiFactory(retrofitProvider);
  }

  public static ChangeFeeApiService provideChangeFeeApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideChangeFeeApi(retrofit));
  }
}
