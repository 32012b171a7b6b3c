/*
 * Produces TripSummaryUpdateUseCase objects from the same ReservationRepository type that
 * ReservationUseCase_Factory uses, read from a provider stored at construction. Unlike that
 * factory, this binding declares no scope, and get() builds a new use case on every call through
 * newInstance.
 */
package com.ixtabex.module.purchase.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TripSummaryUpdateUseCase_Factory implements Factory<TripSummaryUpdateUseCase> {
  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public TripSummaryUpdateUseCase_Factory(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public TripSummaryUpdateUseCase get() {
    return newInstance(reservationRepositoryProvider.get());
  }

  public static TripSummaryUpdateUseCase_Factory create(
      Provider<ReservationRepository> reservationRepositoryProvider) {
    return new TripSummaryUpdateUseCase_Factory(reservationRepositoryProvider);
  }

  /**
   * Takes an already resolved repository, so the use case can be built outside the provider path.
   */
  public static TripSummaryUpdateUseCase newInstance(
      ReservationRepository reservationRepository) {
    return new TripSummaryUpdateUseCase(reservationRepository);
  }
}
