/*
 * Creates ReservationUseCase objects from a ReservationRepository provider held in one field. The
 * binding carries javax.inject.Singleton scope metadata, yet get() constructs a fresh instance
 * each time it runs, so keeping one shared instance is left to whatever holds the factory.
 */
package com.ixtabex.module.purchase.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class ReservationUseCase_Factory implements Factory<ReservationUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public ReservationUseCase_Factory(Provider<ReservationRepository> reservationRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public ReservationUseCase get() {
    // The repository is fetched when get() runs, not when the factory is constructed.
    return newInstance(reservationRepositoryProvider.get());
  }

  public static ReservationUseCase_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new ReservationUseCase_Factory(reservationRepositoryProvider);
  }

  public static ReservationUseCase newInstance(ReservationRepository reservationRepository) {
    return new ReservationUseCase(reservationRepository);
  }
}
