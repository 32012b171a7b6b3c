/*
 * Creates ChangeFlightRepositoryImpl objects for Dagger with a ManageApiService injected from a
 * Provider. The component calls create to get the factory, then calls get whenever it needs a
 * repository.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.ManageApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link ChangeFlightRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangeFlightRepositoryImpl_Factory implements Factory<ChangeFlightRepositoryImpl> {
    private final Provider<ManageApiService> manageApiServiceProvider;

    public ChangeFlightRepositoryImpl_Factory(
            Provider<ManageApiService> manageApiServiceProvider) {
        this.manageApiServiceProvider = manageApiServiceProvider;
    }

    @Override
    public ChangeFlightRepositoryImpl get() {
        // The service provider is consulted on each call and a new repository is built.
        // ScopeMetadata is empty, so no reuse of instances is declared.
        return newInstance(manageApiServiceProvider.get());
    }

    public static ChangeFlightRepositoryImpl_Factory create(
            Provider<ManageApiService> manageApiServiceProvider) {
        return new ChangeFlightRepositoryImpl_Factory(manageApiServiceProvider);
    }

    /**
     * Builds the repository directly from a service that has already been resolved.
     */
    public static ChangeFlightRepositoryImpl newInstance(ManageApiService manageApiService) {
        return new ChangeFlightRepositoryImpl(manageApiService);
    }
}
