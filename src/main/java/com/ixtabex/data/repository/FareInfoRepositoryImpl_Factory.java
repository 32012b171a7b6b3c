/*
 * Creates FareInfoRepositoryImpl for Dagger from a FlightService, a Gson instance and an Android
 * Context, each resolved through its own Provider. The Singleton scope recorded in ScopeMetadata
 * is applied by the component. get here builds a new repository on each call, and newInstance is
 * the one place where construction happens.
 */
package com.ixtabex.data.repository;

import android.content.Context;

import com.ixtabex.network.refactor.service.FlightService;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link FareInfoRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class FareInfoRepositoryImpl_Factory implements Factory<FareInfoRepositoryImpl> {
    private final Provider<FlightService> flightServiceProvider;

    private final Provider<Gson> gsonProvider;

    /**
     * QualifierMetadata records no qualifier, so the component supplies its plain Context binding.
     */
    private final Provider<Context> contextProvider;

    public FareInfoRepositoryImpl_Factory(Provider<FlightService> flightServiceProvider,
            Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
        this.flightServiceProvider = flightServiceProvider;
        this.gsonProvider = gsonProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public FareInfoRepositoryImpl get() {
        // Resolution order follows the arguments: flight service, then Gson, then Context.
        return newInstance(flightServiceProvider.get(), gsonProvider.get(), contextProvider.get());
    }

    public static FareInfoRepositoryImpl_Factory create(
            Provider<FlightService> flightServiceProvider,
            Provider<Gson> gsonProvider,
            Provider<Context> contextProvider) {
        return new FareInfoRepositoryImpl_Factory(flightServiceProvider, gsonProvider, contextProvider);
    }

    /**
     * The parameters mirror the target constructor in order.
     */
    public static FareInfoRepositoryImpl newInstance(FlightService flightService,
                                                     Gson gson, Context context) {
        return new FareInfoRepositoryImpl(flightService, gson, context);
    }
}
