/*
 * Supplies ChangeFeeRepositoryImpl instances for Dagger, injecting a ChangeFeeApiService held
 * behind a Provider. create wraps the provider in a factory, get resolves the service on each
 * call, and newInstance does the actual construction.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.ChangeFeeApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link ChangeFeeRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ChangeFeeRepositoryImpl_Factory implements Factory<ChangeFeeRepositoryImpl> {
    private final Provider<ChangeFeeApiService> changeFeeApiServiceProvider;

    public ChangeFeeRepositoryImpl_Factory(
            Provider<ChangeFeeApiService> changeFeeApiServiceProvider) {
        this.changeFeeApiServiceProvider = changeFeeApiServiceProvider;
    }

    @Override
    public ChangeFeeRepositoryImpl get() {
        // The target has no scope, so every call produces a separate repository.
        return newInstance(changeFeeApiServiceProvider.get());
    }

    public static ChangeFeeRepositoryImpl_Factory create(
            Provider<ChangeFeeApiService> changeFeeApiServiceProvider) {
        return new ChangeFeeRepositoryImpl_Factory(changeFeeApiServiceProvider);
    }

    /**
     * Takes the same parameter as the target constructor, so the service is passed through
     * unchanged.
     */
    public static ChangeFeeRepositoryImpl newInstance(ChangeFeeApiService changeFeeApiService) {
        return new ChangeFeeRepositoryImpl(changeFeeApiService);
    }
}
