package checkin.factory;

import flights.FlightInfoRepository;

import dagger.internal.Factory;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger-generated style factory: it builds a FlightsInfoUseCase despite the presenter name in the
 * class name.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PassengerDetailsPresenterFactory implements Factory<FlightsInfoUseCase> {
    private final Provider<FlightInfoRepository> flightsInfoRepositoryProvider;

    public PassengerDetailsPresenterFactory(Provider<FlightInfoRepository> flightsInfoRepositoryProvider) {
        this.flightsInfoRepositoryProvider = flightsInfoRepositoryProvider;
    }

    @Override
    public FlightsInfoUseCase get() {
        // A new use case is built on every call, taking a fresh repository from the provider each
        // time.
        return newInstance(flightsInfoRepositoryProvider.get());
    }

    public static PassengerDetailsPresenterFactory create(Provider<FlightInfoRepository> flightsInfoRepositoryProvider) {
        return new PassengerDetailsPresenterFactory(flightsInfoRepositoryProvider);
    }

    /**
     * Lets callers build the use case directly from a repository without going through a Provider.
     */
    public static FlightsInfoUseCase newInstance( FlightInfoRepository flightsInfoRepository) {
        return new FlightsInfoUseCase(flightsInfoRepository);
    }
}
