package com.ixtabex.di;

import com.ixtabex.module.flightSearchResult.domain.repository.FixedFlightSearchResultRepository;
import com.ixtabex.network.refactor.service.FlightService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped binding: every get() builds a new repository from a freshly obtained FlightService.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideFixedFlightSearchResultRepositoryFactory implements Factory<FixedFlightSearchResultRepository> {
  private final Provider<FlightService> flightServiceProvider;

  public RepositoryModule_ProvideFixedFlightSearchResultRepositoryFactory(Provider<FlightService> flightServiceProvider) {
    this.flightServiceProvider = flightServiceProvider;
  }

  @Override
  public FixedFlightSearchResultRepository get() {
    // The provider is resolved on each call, so the service's own scope decides whether instances
    // are shared.
    return provideFixedFlightSearchResultRepository(flightServiceProvider.get());
  }

  public static RepositoryModule_ProvideFixedFlightSearchResultRepositoryFactory create(
      Provider<FlightService> flightServiceProvider) {
    return new RepositoryModule_ProvideFixedFlightSearchResultRepositoryFactory(flightServiceProvider);
  }

  public static FixedFlightSearchResultRepository provideFixedFlightSearchResultRepository(
      FlightService flightService) {
    // checkNotNullFromProvides throws if the module returns null, so callers never receive a null
    // repository.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFixedFlightSearchResultRepository(flightService));
  }
}
