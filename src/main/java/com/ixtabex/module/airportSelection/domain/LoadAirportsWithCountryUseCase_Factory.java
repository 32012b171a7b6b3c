/*
 * Creates LoadAirportsWithCountryUseCase instances from an AirportRepository provider for the
 * dependency injection graph. Each get call asks the provider for a repository and passes it to
 * newInstance, which is a plain constructor call. Whether the same repository is reused across
 * calls depends only on the provider.
 */
package com.ixtabex.module.airportSelection.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LoadAirportsWithCountryUseCase_Factory implements Factory<LoadAirportsWithCountryUseCase> {
    private final Provider<AirportRepository> airportsRepositoryProvider;

    public LoadAirportsWithCountryUseCase_Factory(
            Provider<AirportRepository> airportsRepositoryProvider) {
        this.airportsRepositoryProvider = airportsRepositoryProvider;
    }

    @Override
    public LoadAirportsWithCountryUseCase get() {
        return newInstance(airportsRepositoryProvider.get());
    }

    public static LoadAirportsWithCountryUseCase_Factory create(
            Provider<AirportRepository> airportsRepositoryProvider) {
        return new LoadAirportsWithCountryUseCase_Factory(airportsRepositoryProvider);
    }

    public static LoadAirportsWithCountryUseCase newInstance(AirportRepository airportsRepository) {
        return new LoadAirportsWithCountryUseCase(airportsRepository);
    }
}
