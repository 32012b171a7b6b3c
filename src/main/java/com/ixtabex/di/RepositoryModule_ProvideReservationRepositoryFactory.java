package com.ixtabex.di;

import com.ixtabex.data.remote.api.PaymentApiService;
import com.ixtabex.module.purchase.domain.ReservationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Random;

import javax.inject.Provider;

/**
 * The Random is injected rather than built here, so the component decides its seeding and whether
 * it is shared. This lets tests supply a fixed seed.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideReservationRepositoryFactory implements Factory<ReservationRepository> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  private final Provider<Random> randomProvider;

  public RepositoryModule_ProvideReservationRepositoryFactory(Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<Random> randomProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.randomProvider = randomProvider;
  }

  @Override
  public ReservationRepository get() {
    // Both providers are resolved on each get(), payment service first. The singleton scope is
    // what keeps this from running more than once.
    return provideReservationRepository(paymentApiServiceProvider.get(), randomProvider.get());
  }

  public static RepositoryModule_ProvideReservationRepositoryFactory create(
      Provider<PaymentApiService> paymentApiServiceProvider, Provider<Random> randomProvider) {
    return new RepositoryModule_ProvideReservationRepositoryFactory(paymentApiServiceProvider, randomProvider);
  }

  /**
   * A null from the module throws through Preconditions.f.
   */
  public static ReservationRepository provideReservationRepository(
      PaymentApiService paymentApiService, Random random) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideReservationRepository(paymentApiService, random));
  }
}
