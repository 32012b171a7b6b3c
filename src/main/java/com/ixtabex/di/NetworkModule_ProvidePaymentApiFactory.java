package com.ixtabex.di;

import com.ixtabex.data.remote.api.PaymentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * The Retrofit input must be the RetrofitRefactored-qualified instance, or the API would use the
 * wrong base client.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.HeathrowExpressQualifier")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NetworkModule_ProvidePaymentApiFactory implements Factory<PaymentApiService> {
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvidePaymentApiFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PaymentApiService get() {
    // The Retrofit instance is resolved lazily on each get().
    return providePaymentApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvidePaymentApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvidePaymentApiFactory(retrofitProvider);
  }

  public static PaymentApiService providePaymentApi(Retrofit retrofit) {
    // The module creates the API service from the given Retrofit; a null result throws here.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.providePaymentApi(retrofit));
  }
}
