/*
 * Builds FixedInfoRepositoryImpl for Dagger from a FlightService provider, the same service type
 * that FareInfoRepositoryImpl_Factory injects. ScopeMetadata declares the Singleton scope, which
 * the component enforces around this factory.
 */
package com.ixtabex.data.repository;

import com.ixtabex.network.refactor.service.FlightService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link FixedInfoRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FixedInfoRepositoryImpl_Factory implements Factory<FixedInfoRepositoryImpl> {
    private final Provider<FlightService> flightServiceProvider;

    public FixedInfoRepositoryImpl_Factory(Provider<FlightService> flightServiceProvider) {
        this.flightServiceProvider = flightServiceProvider;
    }

    @Override
    public FixedInfoRepositoryImpl get() {
        // Builds a new repository from the current provider result on each call; reuse comes only
        // from the component's scoped wrapper.
        return newInstance(flightServiceProvider.get());
    }

    public static FixedInfoRepositoryImpl_Factory create(
            Provider<FlightService> flightServiceProvider) {
        return new FixedInfoRepositoryImpl_Factory(flightServiceProvider);
    }

    /**
     * Builds the repository directly from a service that is already in hand.
     */
    public static FixedInfoRepositoryImpl newInstance(FlightService flightService) {
        return new FixedInfoRepositoryImpl(flightService);
    }
}
