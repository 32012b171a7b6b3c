package com.ixtabex.di;

import com.ixtabex.data.remote.api.FlightInformationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import flightinfo.FlightInfoRepository;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideFlightsInfoRepositoryFactory implements Factory<FlightInfoRepository> {
  private final Provider<FlightInformationService> serviceProvider;

  public RepositoryModule_ProvideFlightsInfoRepositoryFactory(Provider<FlightInformationService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public FlightInfoRepository get() {
    return provideFlightsInfoRepository(serviceProvider.get());
  }

  public static RepositoryModule_ProvideFlightsInfoRepositoryFactory create(Provider<FlightInformationService> serviceProvider) {
    return new RepositoryModule_ProvideFlightsInfoRepositoryFactory(serviceProvider);
  }

  public static FlightInfoRepository provideFlightsInfoRepository(FlightInformationService service) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideFlightsInfoRepository(service));
  }
}
