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
@QualifierMetadata("com.ixtabex.di.RetrofitRefactored")
@DaggerGenerated
public final class ManageApiServiceFactory implements Factory<ManageApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public ManageApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ManageApiService get() {
    return provideManageApiService(retrofitProvider.get());
  }

  public static ManageApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new ManageApiServiceFactory(retrofitProvider);
  }

  /**
   * Preconditions.f makes a null service fail as soon as it is provided.
   */
  public static ManageApiService provideManageApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideManageApi(retrofit));
  }
}
