/*
 * Supplies ManagedFlexFlightSearchResultUseCase instances from two Providers, one for
 * ManageFlightRepository and one for FlexDataMapper. get() resolves both and newInstance passes
 * them to the use-case constructor. Unlike the plain flex use case, no DateConverterUtils is
 * involved.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases;

import com.ixtabex.module.flightSearchResult.domain.repository.ManageFlightRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.flight.mapping.FlexDataMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManagedFlexFlightSearchResultUseCase_Factory implements Factory<ManagedFlexFlightSearchResultUseCase> {
  private final Provider<ManageFlightRepository> manageFlightRepositoryProvider;

  /**
   * Holds the FlexDataMapper source, which newInstance forwards under the name
   * bookingFromShoppingFlexResponseConverter.
   */
  private final Provider<FlexDataMapper> bookingFromShoppingFlexResponseConverterProvider;

  public ManagedFlexFlightSearchResultUseCase_Factory(
      Provider<ManageFlightRepository> manageFlightRepositoryProvider,
      Provider<FlexDataMapper> bookingFromShoppingFlexResponseConverterProvider) {
    this.manageFlightRepositoryProvider = manageFlightRepositoryProvider;
    this.bookingFromShoppingFlexResponseConverterProvider = bookingFromShoppingFlexResponseConverterProvider;
  }

  @Override
  public ManagedFlexFlightSearchResultUseCase get() {
    // The repository is resolved before the mapper, following Java's left-to-right argument
    // evaluation. Both are fetched again on every call, so each use case gets whatever those
    // Providers return at that moment.
    return newInstance(manageFlightRepositoryProvider.get(), bookingFromShoppingFlexResponseConverterProvider.get());
  }

  public static ManagedFlexFlightSearchResultUseCase_Factory create(
      Provider<ManageFlightRepository> manageFlightRepositoryProvider,
      Provider<FlexDataMapper> bookingFromShoppingFlexResponseConverterProvider) {
    return new ManagedFlexFlightSearchResultUseCase_Factory(manageFlightRepositoryProvider, bookingFromShoppingFlexResponseConverterProvider);
  }

  public static ManagedFlexFlightSearchResultUseCase newInstance(
      ManageFlightRepository manageFlightRepository,
      FlexDataMapper bookingFromShoppingFlexResponseConverter) {
    return new ManagedFlexFlightSearchResultUseCase(manageFlightRepository, bookingFromShoppingFlexResponseConverter);
  }
}
