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
@QualifierMetadata("com.ixtabex.di.RetrofitRefactored")
@DaggerGenerated
public final class LoyaltyApiServiceFactory implements Factory<LoyaltyApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public LoyaltyApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LoyaltyApiService get() {
    return provideLoyaltyApiService(retrofitProvider.get());
  }

  public static LoyaltyApiServiceFactory create(Provider<Retrofit> retrofitProvider) {
    return new LoyaltyApiServiceFactory(retrofitProvider);
  }

  /**
   * Preconditions.f rejects a null service from the module, so a bad binding fails when the graph
   * is built.
   */
  public static LoyaltyApiService provideLoyaltyApiService(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideLoyaltyApi(retrofit));
  }
}
