/*
 * Builds FlightInformationStatusViewModel for Dagger from a provider of its use case.
 */
package com.ixtabex.home.presenter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import usecase.HomeFlightInfoStatusUseCase;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class FlightInformationStatusViewModel_Factory implements Factory<FlightInformationStatusViewModel> {
  private final Provider<HomeFlightInfoStatusUseCase> useCaseProvider;

  public FlightInformationStatusViewModel_Factory(Provider<HomeFlightInfoStatusUseCase> useCaseProvider) {
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public FlightInformationStatusViewModel get() {
    // The provider is asked on each get, so every view model receives whatever use case instance
    // the provider hands out.
    return newInstance(useCaseProvider.get());
  }

  public static FlightInformationStatusViewModel_Factory create(Provider<HomeFlightInfoStatusUseCase> useCaseProvider) {
    return new FlightInformationStatusViewModel_Factory(useCaseProvider);
  }

  /**
   * Builds directly from a given use case without going through the provider.
   */
  public static FlightInformationStatusViewModel newInstance(HomeFlightInfoStatusUseCase useCase) {
    return new FlightInformationStatusViewModel(useCase);
  }
}
