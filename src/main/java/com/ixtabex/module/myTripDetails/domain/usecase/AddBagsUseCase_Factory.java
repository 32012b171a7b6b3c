/*
 * Builds AddBagsUseCase objects for Dagger from a dashboard repository, an essential repository
 * and a reservation repository. A factory is made through create with one provider for each of the
 * three, and it keeps them for its lifetime. On each get it pulls one value from every provider
 * and hands all three to newInstance, which runs the use case constructor. newInstance can also be
 * called on its own with repositories already in hand, which skips the providers entirely.
 */
package com.ixtabex.module.myTripDetails.domain.usecase;

import com.ixtabex.module.myTripDetails.domain.repository.ManageDashboardRepository;
import com.ixtabex.module.myTripDetails.domain.repository.ManageEssentialRepository;
import com.ixtabex.module.purchase.domain.ReservationRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AddBagsUseCase_Factory implements Factory<AddBagsUseCase> {
  private final Provider<ManageDashboardRepository> manageDashboardRepositoryProvider;

  private final Provider<ManageEssentialRepository> manageEssentialRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public AddBagsUseCase_Factory(
      Provider<ManageDashboardRepository> manageDashboardRepositoryProvider,
      Provider<ManageEssentialRepository> manageEssentialRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.manageDashboardRepositoryProvider = manageDashboardRepositoryProvider;
    this.manageEssentialRepositoryProvider = manageEssentialRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public AddBagsUseCase get() {
    // Providers are asked in argument order, dashboard, then essential, then reservation, and a
    // new use case comes out of every call. This factory caches nothing, so whether two use cases
    // share a repository depends only on how each provider was bound.
    return newInstance(manageDashboardRepositoryProvider.get(), manageEssentialRepositoryProvider.get(), reservationRepositoryProvider.get());
  }

  public static AddBagsUseCase_Factory create(
      Provider<ManageDashboardRepository> manageDashboardRepositoryProvider,
      Provider<ManageEssentialRepository> manageEssentialRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    // Each call returns a separate factory that keeps the given providers exactly as passed, in
    // the same order as the constructor parameters.
    return new AddBagsUseCase_Factory(manageDashboardRepositoryProvider, manageEssentialRepositoryProvider, reservationRepositoryProvider);
  }

  public static AddBagsUseCase newInstance(ManageDashboardRepository manageDashboardRepository,
      ManageEssentialRepository manageEssentialRepository,
      ReservationRepository reservationRepository) {
    return new AddBagsUseCase(manageDashboardRepository, manageEssentialRepository, reservationRepository);
  }
}
