package usecase;

import flightinfo.FlightInfoRepository;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger-generated style factory that builds a HomeFlightInfoStatusUseCase.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class HomeFlightInfoStatusUseCase_Factory implements Factory<HomeFlightInfoStatusUseCase> {
    private final Provider<FlightInfoRepository> flightsInfoRepositoryProvider;

    public HomeFlightInfoStatusUseCase_Factory(Provider<FlightInfoRepository> flightsInfoRepositoryProvider) {
        this.flightsInfoRepositoryProvider = flightsInfoRepositoryProvider;
    }

    @Override
    public HomeFlightInfoStatusUseCase get() {
        // A new use case is built on every call, taking a fresh repository from the provider each
        // time.
        return newInstance(flightsInfoRepositoryProvider.get());
    }

    public static HomeFlightInfoStatusUseCase_Factory create(Provider<FlightInfoRepository> flightsInfoRepositoryProvider) {
        return new HomeFlightInfoStatusUseCase_Factory(flightsInfoRepositoryProvider);
    }

    /**
     * Lets callers build the use case directly from a repository without going through a Provider.
     */
    public static HomeFlightInfoStatusUseCase newInstance( FlightInfoRepository flightsInfoRepository) {
        return new HomeFlightInfoStatusUseCase(flightsInfoRepository);
    }
}
