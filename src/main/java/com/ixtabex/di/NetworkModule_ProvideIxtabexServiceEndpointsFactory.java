package com.ixtabex.di;

import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

@ScopeMetadata
@QualifierMetadata("com.ixtabex.di.LiveUpdatesQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideIxtabexServiceEndpointsFactory implements Factory<IxtabexServiceEndpoints> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideIxtabexServiceEndpointsFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IxtabexServiceEndpoints get() {
    return provideIxtabexServiceEndpoints(retrofitProvider.get());
  }

  public static NetworkModule_ProvideIxtabexServiceEndpointsFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideIxtabexServiceEndpointsFactory(retrofitProvider);
  }

  public static IxtabexServiceEndpoints provideIxtabexServiceEndpoints(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideIxtabexServiceEndpoints(retrofit));
  }
}
