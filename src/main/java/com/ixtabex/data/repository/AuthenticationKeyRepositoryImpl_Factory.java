/*
 * Produces AuthenticationKeyRepositoryImpl instances for Dagger, wiring in a PaymentApiService
 * taken from a Provider. create builds the factory, and get resolves the service and passes it to
 * newInstance for construction.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.PaymentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link AuthenticationKeyRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AuthenticationKeyRepositoryImpl_Factory
        implements Factory<AuthenticationKeyRepositoryImpl> {
    private final Provider<PaymentApiService> paymentApiServiceProvider;

    public AuthenticationKeyRepositoryImpl_Factory(
            Provider<PaymentApiService> paymentApiServiceProvider) {
        this.paymentApiServiceProvider = paymentApiServiceProvider;
    }

    @Override
    public AuthenticationKeyRepositoryImpl get() {
        // The service is resolved on each call, not when the factory is built, so the scoping of
        // the service binding decides whether repositories share one service.
        return newInstance(paymentApiServiceProvider.get());
    }

    public static AuthenticationKeyRepositoryImpl_Factory create(
            Provider<PaymentApiService> paymentApiServiceProvider) {
        return new AuthenticationKeyRepositoryImpl_Factory(paymentApiServiceProvider);
    }

    /**
     * Calls the constructor directly with a service that has already been resolved, with no
     * provider involved.
     */
    public static AuthenticationKeyRepositoryImpl newInstance(PaymentApiService paymentApiService) {
        return new AuthenticationKeyRepositoryImpl(paymentApiService);
    }
}
