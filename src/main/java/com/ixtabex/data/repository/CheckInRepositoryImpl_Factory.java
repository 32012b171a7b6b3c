/*
 * Provides CheckInRepositoryImpl for Dagger from a CheckInService provider. The Singleton scope
 * named in ScopeMetadata is enforced by the component that wraps this factory, not here. When get
 * is called directly, it builds a new repository each time.
 */
package com.ixtabex.data.repository;

import com.ixtabex.network.refactor.service.CheckInService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link CheckInRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class CheckInRepositoryImpl_Factory implements Factory<CheckInRepositoryImpl> {
    private final Provider<CheckInService> checkInServiceProvider;

    public CheckInRepositoryImpl_Factory(
            Provider<CheckInService> checkInServiceProvider) {
        this.checkInServiceProvider = checkInServiceProvider;
    }

    @Override
    public CheckInRepositoryImpl get() {
        // The check-in service is fetched only when a repository is requested, so creating the
        // factory does not touch that binding.
        return newInstance(checkInServiceProvider.get());
    }

    public static CheckInRepositoryImpl_Factory create(
            Provider<CheckInService> checkInServiceProvider) {
        return new CheckInRepositoryImpl_Factory(checkInServiceProvider);
    }

    public static CheckInRepositoryImpl newInstance(CheckInService checkInService) {
        return new CheckInRepositoryImpl(checkInService);
    }
}
