/*
 * Creates AirportRepository instances from an AirportDao and a CoroutineDispatcher for the
 * dependency injection graph. get resolves both providers again on each call and passes the
 * results to newInstance, so any scoping or sharing depends on the providers themselves. create
 * only wraps the two providers, and newInstance is a plain constructor call that callers can use
 * when they already hold the dependencies.
 */
package com.ixtabex.module.airportSelection.domain;

import com.ixtabex.data.local.dao.AirportDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AirportRepository_Factory implements Factory<AirportRepository> {
    private final Provider<AirportDao> airportDaoProvider;

    private final Provider<CoroutineDispatcher> coroutineDispatcherProvider;

    public AirportRepository_Factory(Provider<AirportDao> airportDaoProvider,
            Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        this.airportDaoProvider = airportDaoProvider;
        this.coroutineDispatcherProvider = coroutineDispatcherProvider;
    }

    @Override
    public AirportRepository get() {
        // The DAO is resolved before the dispatcher, matching the constructor's argument order.
        return newInstance(airportDaoProvider.get(), coroutineDispatcherProvider.get());
    }

    public static AirportRepository_Factory create(Provider<AirportDao> airportDaoProvider,
            Provider<CoroutineDispatcher> coroutineDispatcherProvider) {
        return new AirportRepository_Factory(airportDaoProvider, coroutineDispatcherProvider);
    }

    public static AirportRepository newInstance(AirportDao airportDao,
            CoroutineDispatcher coroutineDispatcher) {
        return new AirportRepository(airportDao, coroutineDispatcher);
    }
}
