package com.ixtabex.di;

import com.ixtabex.data.remote.api.PaymentApiService;
import com.ixtabex.module.common.domain.repository.BookingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped repository whose only dependency is PaymentApiService.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideBookingRepositoryFactory implements Factory<BookingRepository> {
  /**
   * The same PaymentApiService type also feeds RepositoryModule_ProvidePaymentMethodsRepositoryFactory and
   * RepositoryModule_ProvidePaymentTokenRepositoryFactory. Whether they share one instance depends on that binding's
   * scope.
   */
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  public RepositoryModule_ProvideBookingRepositoryFactory(Provider<PaymentApiService> paymentApiServiceProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  /**
   * Each call builds a new repository; this class does not cache anything.
   */
  @Override
  public BookingRepository get() {
    return provideBookingRepository(paymentApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideBookingRepositoryFactory create(
      Provider<PaymentApiService> paymentApiServiceProvider) {
    return new RepositoryModule_ProvideBookingRepositoryFactory(paymentApiServiceProvider);
  }

  /**
   * Direct builder that forwards to RepositoryModule.
   */
  public static BookingRepository provideBookingRepository(PaymentApiService paymentApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideBookingRepository(paymentApiService));
  }
}
