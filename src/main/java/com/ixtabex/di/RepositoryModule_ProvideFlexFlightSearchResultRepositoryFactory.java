package com.ixtabex.di;

import com.ixtabex.module.flightSearchResult.domain.repository.FlexFlightSearchResultRepository;
import com.ixtabex.network.refactor.service.FlightService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped: each injection gets its own repository built over the resolved FlightService.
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
public final class RepositoryModule_ProvideFlexFlightSearchResultRepositoryFactory implements Factory<FlexFlightSearchResultRepository> {
  private final Provider<FlightService> flightServiceProvider;

  public RepositoryModule_ProvideFlexFlightSearchResultRepositoryFactory(Provider<FlightService> flightServiceProvider) {
    this.flightServiceProvider = flightServiceProvider;
  }

  @Override
  public FlexFlightSearchResultRepository get() {
    // Resolving the provider inside get() defers building the service until a repository is
    // actually requested.
    return provideFlexFlightSearchResultRepository(flightServiceProvider.get());
  }

  public static RepositoryModule_ProvideFlexFlightSearchResultRepositoryFactory create(
      Provider<FlightService> flightServiceProvider) {
    return new RepositoryModule_ProvideFlexFlightSearchResultRepositoryFactory(flightServiceProvider);
  }

  public static FlexFlightSearchResultRepository provideFlexFlightSearchResultRepository(
      FlightService flightService) {
    // Null results from the module are rejected here with an exception.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFlexFlightSearchResultRepository(flightService));
  }
}
