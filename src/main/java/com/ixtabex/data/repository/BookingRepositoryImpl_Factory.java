/*
 * Makes BookingRepositoryImpl instances for Dagger out of a PaymentApiService provider. It follows
 * the same create, get and newInstance path as the other payment-backed factories in this package.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.PaymentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link BookingRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class BookingRepositoryImpl_Factory implements Factory<BookingRepositoryImpl> {
    private final Provider<PaymentApiService> paymentApiServiceProvider;

    public BookingRepositoryImpl_Factory(Provider<PaymentApiService> paymentApiServiceProvider) {
        this.paymentApiServiceProvider = paymentApiServiceProvider;
    }

    @Override
    public BookingRepositoryImpl get() {
        // Builds a new repository on each call. ScopeMetadata is empty, so no scope is declared
        // for the target.
        return newInstance(paymentApiServiceProvider.get());
    }

    public static BookingRepositoryImpl_Factory create(
            Provider<PaymentApiService> paymentApiServiceProvider) {
        return new BookingRepositoryImpl_Factory(paymentApiServiceProvider);
    }

    /**
     * Lets callers build the repository with a service they already hold.
     */
    public static BookingRepositoryImpl newInstance(PaymentApiService paymentApiService) {
        return new BookingRepositoryImpl(paymentApiService);
    }
}
