/*
 * Creates AirportSelectionViewModel instances from three providers: the airport-loading use case,
 * a SavedStateHandle and a LocationService. get resolves all three on each call and passes them,
 * in constructor order, to newInstance, which is a plain constructor call. Because every call
 * builds a new view model from freshly resolved dependencies, whether instances are kept across
 * configuration changes depends on the ViewModel machinery that calls this factory, not on the
 * factory itself. create wraps the providers without resolving them, so nothing is fetched until
 * get runs.
 */
package com.ixtabex.module.airportSelection.presentation;

import androidx.lifecycle.SavedStateHandle;

import com.ixtabex.module.airportSelection.domain.LoadAirportsWithCountryUseCase;
import com.ixtabex.module.common.LocationService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirportSelectionViewModel_Factory implements Factory<AirportSelectionViewModel> {
    private final Provider<LoadAirportsWithCountryUseCase> loadAirportsWithCountryUseCaseProvider;

    private final Provider<SavedStateHandle> savedStateHandleProvider;

    private final Provider<LocationService> locationServiceProvider;

    public AirportSelectionViewModel_Factory(
            Provider<LoadAirportsWithCountryUseCase> loadAirportsWithCountryUseCaseProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<LocationService> locationServiceProvider) {
        this.loadAirportsWithCountryUseCaseProvider = loadAirportsWithCountryUseCaseProvider;
        this.savedStateHandleProvider = savedStateHandleProvider;
        this.locationServiceProvider = locationServiceProvider;
    }

    @Override
    public AirportSelectionViewModel get() {
        // The SavedStateHandle comes from its provider on each call, so each view model gets the
        // handle that the provider supplies at that moment.
        return newInstance(loadAirportsWithCountryUseCaseProvider.get(), savedStateHandleProvider.get(), locationServiceProvider.get());
    }

    public static AirportSelectionViewModel_Factory create(
            Provider<LoadAirportsWithCountryUseCase> loadAirportsWithCountryUseCaseProvider,
            Provider<SavedStateHandle> savedStateHandleProvider,
            Provider<LocationService> locationServiceProvider) {
        return new AirportSelectionViewModel_Factory(loadAirportsWithCountryUseCaseProvider, savedStateHandleProvider, locationServiceProvider);
    }

    public static AirportSelectionViewModel newInstance(
            LoadAirportsWithCountryUseCase loadAirportsWithCountryUseCase,
            SavedStateHandle savedStateHandle, LocationService locationService) {
        return new AirportSelectionViewModel(loadAirportsWithCountryUseCase, savedStateHandle, locationService);
    }
}
