/*
 * Makes DccRatesRepositoryImpl instances for Dagger from a PaymentApiService provider. The
 * booking, authentication key and Avios token factories in this package inject the same service
 * type, each through its own provider.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.PaymentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link DccRatesRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class DccRatesRepositoryImpl_Factory implements Factory<DccRatesRepositoryImpl> {
    private final Provider<PaymentApiService> paymentApiServiceProvider;

    public DccRatesRepositoryImpl_Factory(Provider<PaymentApiService> paymentApiServiceProvider) {
        this.paymentApiServiceProvider = paymentApiServiceProvider;
    }

    @Override
    public DccRatesRepositoryImpl get() {
        // The target has no scope, so this resolves the service and builds a new repository every
        // time.
        return newInstance(paymentApiServiceProvider.get());
    }

    public static DccRatesRepositoryImpl_Factory create(
            Provider<PaymentApiService> paymentApiServiceProvider) {
        return new DccRatesRepositoryImpl_Factory(paymentApiServiceProvider);
    }

    /**
     * A static shortcut that calls the constructor with the resolved service.
     */
    public static DccRatesRepositoryImpl newInstance(PaymentApiService paymentApiService) {
        return new DccRatesRepositoryImpl(paymentApiService);
    }
}
