package com.ixtabex.di;

import com.ixtabex.data.remote.api.DorvotiaApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.InFlightDiningQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideDorvotiaApiFactory implements Factory<DorvotiaApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideDorvotiaApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public DorvotiaApiService get() {
    return provideDorvotiaApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideDorvotiaApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideDorvotiaApiFactory(retrofitProvider);
  }

  public static DorvotiaApiService provideDorvotiaApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideDorvotiaApi(retrofit));
  }
}
