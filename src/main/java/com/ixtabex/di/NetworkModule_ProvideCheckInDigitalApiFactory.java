package com.ixtabex.di;

import com.ixtabex.module.checkInPurchase.CheckInDigitalApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Builds the check-in digital API from the Retrofit qualified as RetrofitRefactoredDigital. The
 * wiring depends on that qualifier, so a differently configured Retrofit must not be bound here.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("com.ixtabex.di.InFlightDiningQualifier")
@DaggerGenerated
public final class NetworkModule_ProvideCheckInDigitalApiFactory implements Factory<CheckInDigitalApiService> {
  /**
   * Held as a Provider so the Retrofit is resolved only when get() runs, not when the factory is
   * built.
   */
  private final Provider<Retrofit> retrofitProvider;

  public NetworkModule_ProvideCheckInDigitalApiFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  /**
   * Takes a fresh Retrofit from the provider on every call. Any reuse comes from the enclosing
   * singleton scope, not from this class.
   */
  @Override
  public CheckInDigitalApiService get() {
    return provideCheckInDigitalApi(retrofitProvider.get());
  }

  public static NetworkModule_ProvideCheckInDigitalApiFactory create(Provider<Retrofit> retrofitProvider) {
    return new NetworkModule_ProvideCheckInDigitalApiFactory(retrofitProvider);
  }

  /**
   * Static entry point that bypasses the provider, for callers that already hold the qualified
   * Retrofit.
   */
  public static CheckInDigitalApiService provideCheckInDigitalApi(Retrofit retrofit) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideCheckInDigitalApi(retrofit));
  }
}
