package com.ixtabex.di;

import com.ixtabex.module.checkInPurchase.CheckInApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.HeathrowExpressQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideCheckInApiFactory implements Factory<CheckInApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCheckInApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CheckInApiService get() {
    return provideCheckInApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCheckInApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCheckInApiFactory(retrofitProvider);
  }

  public static CheckInApiService provideCheckInApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCheckInApi(retrofit));
  }
}
