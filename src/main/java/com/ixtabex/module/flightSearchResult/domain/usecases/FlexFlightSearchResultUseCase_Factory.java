/*
 * Supplies FlexFlightSearchResultUseCase instances, which need three collaborators: a
 * FlexFlightSearchResultRepository, a FlexDataMapper and a DateConverterUtils. The factory holds
 * one Provider for each. get() resolves all three and forwards them to newInstance, which passes
 * them to the use-case constructor in that fixed order.
 */
package com.ixtabex.module.flightSearchResult.domain.usecases;

import com.ixtabex.module.flightSearchResult.domain.repository.FlexFlightSearchResultRepository;
import com.ixtabex.module.flightSearchResult.presentation.utils.DateConverterUtils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import app.flight.mapping.FlexDataMapper;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FlexFlightSearchResultUseCase_Factory implements Factory<FlexFlightSearchResultUseCase> {
  private final Provider<FlexFlightSearchResultRepository> repositoryProvider;

  /**
   * Supplies the FlexDataMapper that newInstance receives as
   * bookingFromShoppingFlexResponseConverter.
   */
  private final Provider<FlexDataMapper> bookingFromShoppingFlexResponseConverterProvider;

  private final Provider<DateConverterUtils> dateConverterUtilsProvider;

  public FlexFlightSearchResultUseCase_Factory(
      Provider<FlexFlightSearchResultRepository> repositoryProvider,
      Provider<FlexDataMapper> bookingFromShoppingFlexResponseConverterProvider,
      Provider<DateConverterUtils> dateConverterUtilsProvider) {
    this.repositoryProvider = repositoryProvider;
    this.bookingFromShoppingFlexResponseConverterProvider = bookingFromShoppingFlexResponseConverterProvider;
    this.dateConverterUtilsProvider = dateConverterUtilsProvider;
  }

  @Override
  public FlexFlightSearchResultUseCase get() {
    // Java evaluates arguments left to right, so the repository Provider is queried first, then
    // the mapper, then the date utilities. All three are resolved again on every call, and each
    // call returns a new use case.
    return newInstance(repositoryProvider.get(), bookingFromShoppingFlexResponseConverterProvider.get(), dateConverterUtilsProvider.get());
  }

  public static FlexFlightSearchResultUseCase_Factory create(
      Provider<FlexFlightSearchResultRepository> repositoryProvider,
      Provider<FlexDataMapper> bookingFromShoppingFlexResponseConverterProvider,
      Provider<DateConverterUtils> dateConverterUtilsProvider) {
    return new FlexFlightSearchResultUseCase_Factory(repositoryProvider, bookingFromShoppingFlexResponseConverterProvider, dateConverterUtilsProvider);
  }

  /**
   * The parameter order must match the use-case constructor. Each parameter has a distinct type,
   * so a mismatch fails to compile rather than silently swapping values.
   */
  public static FlexFlightSearchResultUseCase newInstance(FlexFlightSearchResultRepository repository,
      FlexDataMapper bookingFromShoppingFlexResponseConverter,
      DateConverterUtils dateConverterUtils) {
    return new FlexFlightSearchResultUseCase(repository, bookingFromShoppingFlexResponseConverter, dateConverterUtils);
  }
}
