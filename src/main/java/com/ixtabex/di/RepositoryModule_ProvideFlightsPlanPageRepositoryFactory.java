package com.ixtabex.di;

import com.ixtabex.data.remote.api.FlightsPlanPageApiService;
import com.ixtabex.module.myTripDetails.domain.repository.FlightsPlanPageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideFlightsPlanPageRepositoryFactory implements Factory<FlightsPlanPageRepository> {
  private final Provider<FlightsPlanPageApiService> flightsPlanPageApiServiceProvider;

  public RepositoryModule_ProvideFlightsPlanPageRepositoryFactory(Provider<FlightsPlanPageApiService> flightsPlanPageApiServiceProvider) {
    this.flightsPlanPageApiServiceProvider = flightsPlanPageApiServiceProvider;
  }

  @Override
  public FlightsPlanPageRepository get() {
    return provideFlightsPlanPageRepository(flightsPlanPageApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideFlightsPlanPageRepositoryFactory create(Provider<FlightsPlanPageApiService> flightsPlanPageApiServiceProvider) {
    return new RepositoryModule_ProvideFlightsPlanPageRepositoryFactory(flightsPlanPageApiServiceProvider);
  }

  public static FlightsPlanPageRepository provideFlightsPlanPageRepository(FlightsPlanPageApiService flightsPlanPageApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFlightsPlanPageRepository(flightsPlanPageApiService));
  }
}
