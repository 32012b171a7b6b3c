package com.ixtabex.di;

import com.ixtabex.data.remote.api.ManageApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Uses the RetrofitRefactored Retrofit. Swapping the qualifier points this API at a different
 * client and base URL.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.HeathrowExpressQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideManageApiFactory implements Factory<ManageApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideManageApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManageApiService get() {
    return provideManageApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideManageApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideManageApiFactory(retrofitProvider);
  }

  /**
   * Preconditions.f makes a null service fail as soon as it is provided.
   */
  public static ManageApiService provideManageApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideManageApi(retrofit));
  }
}
