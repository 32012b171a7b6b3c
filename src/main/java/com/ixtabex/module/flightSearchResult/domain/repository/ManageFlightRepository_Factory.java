/*
 * Supplies ManageFlightRepository instances to Dagger. The factory stores one Provider of
 * ManageFlightSearchService. get() resolves that Provider and passes the service to newInstance,
 * which calls the repository constructor. create does the same job as the public constructor.
 */
package com.ixtabex.module.flightSearchResult.domain.repository;

import com.ixtabex.data.remote.api.ManageFlightSearchService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ManageFlightRepository_Factory implements Factory<ManageFlightRepository> {
  private final Provider<ManageFlightSearchService> manageFlightSearchServiceProvider;

  public ManageFlightRepository_Factory(
      Provider<ManageFlightSearchService> manageFlightSearchServiceProvider) {
    this.manageFlightSearchServiceProvider = manageFlightSearchServiceProvider;
  }

  @Override
  public ManageFlightRepository get() {
    // Nothing is cached here, so every call asks the Provider again and constructs a new
    // repository. Whether the service itself is shared depends only on how that Provider is bound.
    return newInstance(manageFlightSearchServiceProvider.get());
  }

  public static ManageFlightRepository_Factory create(
      Provider<ManageFlightSearchService> manageFlightSearchServiceProvider) {
    return new ManageFlightRepository_Factory(manageFlightSearchServiceProvider);
  }

  public static ManageFlightRepository newInstance(
      ManageFlightSearchService manageFlightSearchService) {
    return new ManageFlightRepository(manageFlightSearchService);
  }
}
