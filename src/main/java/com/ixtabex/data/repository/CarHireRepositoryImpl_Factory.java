/*
 * Provides CarHireRepositoryImpl instances for Dagger, injecting an IxtabexServiceEndpoints
 * supplied through a Provider. get resolves the endpoints and builds a fresh repository via
 * newInstance.
 */
package com.ixtabex.data.repository;

import com.ixtabex.network.refactor.service.IxtabexServiceEndpoints;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link CarHireRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CarHireRepositoryImpl_Factory implements Factory<CarHireRepositoryImpl> {
    /**
     * Set once in the constructor and never reassigned, so one factory can answer repeated get
     * calls.
     */
    private final Provider<IxtabexServiceEndpoints> apiProvider;

    public CarHireRepositoryImpl_Factory(Provider<IxtabexServiceEndpoints> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public CarHireRepositoryImpl get() {
        // The endpoints object is requested on every call rather than captured once.
        return newInstance(apiProvider.get());
    }

    public static CarHireRepositoryImpl_Factory create(
            Provider<IxtabexServiceEndpoints> apiProvider) {
        return new CarHireRepositoryImpl_Factory(apiProvider);
    }

    public static CarHireRepositoryImpl newInstance(IxtabexServiceEndpoints api) {
        return new CarHireRepositoryImpl(api);
    }
}
