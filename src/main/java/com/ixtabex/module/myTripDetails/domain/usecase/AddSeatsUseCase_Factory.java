/*
 * Builds AddSeatsUseCase objects for Dagger from the same three dependencies that the bags use
 * case takes: a dashboard repository, an essential repository and a reservation repository. create
 * stores three providers in a new factory. get reads each provider once and passes the results to
 * newInstance, which calls the constructor. newInstance also serves callers that already hold the
 * repositories and need no providers.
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
public final class AddSeatsUseCase_Factory implements Factory<AddSeatsUseCase> {
  private final Provider<ManageDashboardRepository> manageDashboardRepositoryProvider;

  private final Provider<ManageEssentialRepository> manageEssentialRepositoryProvider;

  private final Provider<ReservationRepository> reservationRepositoryProvider;

  public AddSeatsUseCase_Factory(
      Provider<ManageDashboardRepository> manageDashboardRepositoryProvider,
      Provider<ManageEssentialRepository> manageEssentialRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    this.manageDashboardRepositoryProvider = manageDashboardRepositoryProvider;
    this.manageEssentialRepositoryProvider = manageEssentialRepositoryProvider;
    this.reservationRepositoryProvider = reservationRepositoryProvider;
  }

  @Override
  public AddSeatsUseCase get() {
    // The three providers are read left to right in constructor order, and a fresh use case is
    // made on every call. Any reuse of repository instances across calls comes from the providers'
    // own bindings, not from this factory.
    return newInstance(manageDashboardRepositoryProvider.get(), manageEssentialRepositoryProvider.get(), reservationRepositoryProvider.get());
  }

  public static AddSeatsUseCase_Factory create(
      Provider<ManageDashboardRepository> manageDashboardRepositoryProvider,
      Provider<ManageEssentialRepository> manageEssentialRepositoryProvider,
      Provider<ReservationRepository> reservationRepositoryProvider) {
    // No instance is shared between calls; every call wraps the given providers in a new factory.
    return new AddSeatsUseCase_Factory(manageDashboardRepositoryProvider, manageEssentialRepositoryProvider, reservationRepositoryProvider);
  }

  public static AddSeatsUseCase newInstance(ManageDashboardRepository manageDashboardRepository,
      ManageEssentialRepository manageEssentialRepository,
      ReservationRepository reservationRepository) {
    return new AddSeatsUseCase(manageDashboardRepository, manageEssentialRepository, reservationRepository);
  }
}
