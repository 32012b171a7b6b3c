package com.ixtabex.di;

import com.ixtabex.network.refactor.service.IxtaBexRestService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Unscoped: each get() asks the module for a Retrofit built from the current rest service.
 */
@ScopeMetadata
@QualifierMetadata("com.ixtabex.di.LiveUpdatesQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideRestRetrofitFactory implements Factory<Retrofit> {
  private final Provider<IxtaBexRestService> ixtaBexRestServiceProvider;

  public NetworkModule_ProvideRestRetrofitFactory(Provider<IxtaBexRestService> ixtaBexRestServiceProvider) {
    this.ixtaBexRestServiceProvider = ixtaBexRestServiceProvider;
  }

  @Override
  public Retrofit get() {
    // Resolving the rest service on each call keeps it out of construction, so the factory can be
    // created before the service exists.
    return provideRestRetrofit(ixtaBexRestServiceProvider.get());
  }

  public static NetworkModule_ProvideRestRetrofitFactory create(
      Provider<IxtaBexRestService> ixtaBexRestServiceProvider) {
    return new NetworkModule_ProvideRestRetrofitFactory(ixtaBexRestServiceProvider);
  }

  /**
   * A null Retrofit from the module raises a NullPointerException here.
   */
  public static Retrofit provideRestRetrofit(IxtaBexRestService ixtaBexRestService) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRestRetrofit(ixtaBexRestService));
  }
}
