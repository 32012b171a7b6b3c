package com.ixtabex.di;

import com.ixtabex.data.remote.api.LoyaltyApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The qualifier means the Retrofit taken here is the one bound as RetrofitRefactored. Binding a
 * different Retrofit changes the base URL and client this API uses.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.HeathrowExpressQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideLoyaltyApiFactory implements Factory<LoyaltyApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideLoyaltyApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyApiService get() {
    return provideLoyaltyApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideLoyaltyApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideLoyaltyApiFactory(retrofitProvider);
  }

  /**
   * Preconditions.f rejects a null service from the module, so a bad binding fails when the graph
   * is built.
   */
  public static LoyaltyApiService provideLoyaltyApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoyaltyApi(retrofit));
  }
}
