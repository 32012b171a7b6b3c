/*
 * Creates CardPaymentTokenRepositoryImpl objects for Dagger, wrapping a PaymentTokenRepository
 * obtained from a Provider. The domain-layer repository is resolved inside get, so each new object
 * receives whatever instance that binding yields at that moment.
 */
package com.ixtabex.data.repository;

import com.ixtabex.module.purchase.domain.PaymentTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link CardPaymentTokenRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CardPaymentTokenRepositoryImpl_Factory
        implements Factory<CardPaymentTokenRepositoryImpl> {
    /**
     * Typed to the PaymentTokenRepository type, so the component decides which instance is passed
     * in.
     */
    private final Provider<PaymentTokenRepository> paymentTokenRepositoryProvider;

    public CardPaymentTokenRepositoryImpl_Factory(
            Provider<PaymentTokenRepository> paymentTokenRepositoryProvider) {
        this.paymentTokenRepositoryProvider = paymentTokenRepositoryProvider;
    }

    @Override
    public CardPaymentTokenRepositoryImpl get() {
        // No caching happens here: two get calls build two separate repositories.
        return newInstance(paymentTokenRepositoryProvider.get());
    }

    public static CardPaymentTokenRepositoryImpl_Factory create(
            Provider<PaymentTokenRepository> paymentTokenRepositoryProvider) {
        return new CardPaymentTokenRepositoryImpl_Factory(paymentTokenRepositoryProvider);
    }

    /**
     * Plain construction from an already-resolved repository, skipping the provider.
     */
    public static CardPaymentTokenRepositoryImpl newInstance(
            PaymentTokenRepository paymentTokenRepository) {
        return new CardPaymentTokenRepositoryImpl(paymentTokenRepository);
    }
}
