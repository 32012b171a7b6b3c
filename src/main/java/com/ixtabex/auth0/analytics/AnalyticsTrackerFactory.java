/*
 * A Dagger factory that builds AuthAnalytics from a coroutine scope and an airport-loading use
 * case. get() reads both dependencies from their providers and passes them to newInstance, so each
 * call yields a new AuthAnalytics. The singleton scope named in ScopeMetadata is applied by the
 * component that keeps the result, not by this factory. The constructor and create build the same
 * factory.
 */
package com.ixtabex.auth0.analytics;

import com.ixtabex.module.airportSelection.domain.LoadAirportsWithCountryUseCase;

import dagger.internal.Factory;
import dagger.internal.ScopeMetadata;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Dagger factory creating the {@link AuthAnalytics} instances.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class AnalyticsTrackerFactory implements Factory<AuthAnalytics> {

    private final Provider<CoroutineScope> scopeProvider;
    private final Provider<LoadAirportsWithCountryUseCase> useCaseProvider;

    public AnalyticsTrackerFactory(
            final Provider<CoroutineScope> scopeProvider,
            final Provider<LoadAirportsWithCountryUseCase>
                    loadAirportsWithCountryUseCaseProvider
    ) {
        this.scopeProvider = scopeProvider;
        this.useCaseProvider = loadAirportsWithCountryUseCaseProvider;
    }

    public static AnalyticsTrackerFactory create(
            final Provider<CoroutineScope> scopeProvider,
            final Provider<LoadAirportsWithCountryUseCase>
                    loadAirportsWithCountryUseCaseProvider
    ) {
        return new AnalyticsTrackerFactory(scopeProvider,
                loadAirportsWithCountryUseCaseProvider);
    }

    public static AuthAnalytics newInstance(
            final CoroutineScope scope,
            final LoadAirportsWithCountryUseCase loadAirportsWithCountryUseCase
    ) {
        return new AuthAnalytics(scope, loadAirportsWithCountryUseCase);
    }

    @Override
    public AuthAnalytics get() {
        // Providers are read only when an instance is requested, so neither dependency is resolved
        // while the factory is merely created.
        return newInstance(scopeProvider.get(), useCaseProvider.get());
    }
}
