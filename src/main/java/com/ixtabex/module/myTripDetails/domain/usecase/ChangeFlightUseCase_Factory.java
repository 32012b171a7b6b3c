/*
 * Builds ChangeFlightUseCase objects for Dagger from a change flight repository and a dashboard
 * repository. create stores both providers in a new factory. get reads them in that order and
 * passes the results to newInstance, which calls the constructor. Keeping newInstance separate
 * lets it build a use case from objects obtained elsewhere.
 */
package com.ixtabex.module.myTripDetails.domain.usecase;

import com.ixtabex.module.myTripDetails.domain.repository.ChangeFlightRepository;
import com.ixtabex.module.myTripDetails.domain.repository.ManageDashboardRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChangeFlightUseCase_Factory implements Factory<ChangeFlightUseCase> {
  private final Provider<ChangeFlightRepository> changeFlightRepositoryProvider;

  private final Provider<ManageDashboardRepository> manageDashboardRepositoryProvider;

  public ChangeFlightUseCase_Factory(
      Provider<ChangeFlightRepository> changeFlightRepositoryProvider,
      Provider<ManageDashboardRepository> manageDashboardRepositoryProvider) {
    this.changeFlightRepositoryProvider = changeFlightRepositoryProvider;
    this.manageDashboardRepositoryProvider = manageDashboardRepositoryProvider;
  }

  @Override
  public ChangeFlightUseCase get() {
    // The change flight provider is read before the dashboard provider, and a new use case is
    // built on every call rather than cached.
    return newInstance(changeFlightRepositoryProvider.get(), manageDashboardRepositoryProvider.get());
  }

  public static ChangeFlightUseCase_Factory create(
      Provider<ChangeFlightRepository> changeFlightRepositoryProvider,
      Provider<ManageDashboardRepository> manageDashboardRepositoryProvider) {
    return new ChangeFlightUseCase_Factory(changeFlightRepositoryProvider, manageDashboardRepositoryProvider);
  }

  public static ChangeFlightUseCase newInstance(
      ChangeFlightRepository changeFlightRepository,
      ManageDashboardRepository manageDashboardRepository) {
    // The arguments go to the constructor in the same order as the parameters of this method.
    return new ChangeFlightUseCase(changeFlightRepository, manageDashboardRepository);
  }
}
