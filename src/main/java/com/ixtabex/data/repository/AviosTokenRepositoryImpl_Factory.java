/*
 * Supplies AviosTokenRepositoryImpl instances for Dagger from three dependencies: a
 * PaymentApiService, a jose4j JwtConsumer and a kotlinx.serialization Json converter. The
 * constructor stores the three providers once. Each get call resolves all three and passes them to
 * newInstance, whose argument order must match the target constructor.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.PaymentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.jose4j.jwt.consumer.JwtConsumer;

/**
 * A creation functor for {@link AviosTokenRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AviosTokenRepositoryImpl_Factory implements Factory<AviosTokenRepositoryImpl> {
    private final Provider<PaymentApiService> paymentApiServiceProvider;

    private final Provider<JwtConsumer> jwtConsumerProvider;

    private final Provider<Json> jsonConverterProvider;

    public AviosTokenRepositoryImpl_Factory(
            Provider<PaymentApiService> paymentApiServiceProvider,
            Provider<JwtConsumer> jwtConsumerProvider,
            Provider<Json> jsonConverterProvider) {
        this.paymentApiServiceProvider = paymentApiServiceProvider;
        this.jwtConsumerProvider = jwtConsumerProvider;
        this.jsonConverterProvider = jsonConverterProvider;
    }

    @Override
    public AviosTokenRepositoryImpl get() {
        // Java evaluates arguments left to right, so the providers are queried in the order
        // service, consumer, converter, and a new repository is built on every call.
        return newInstance(paymentApiServiceProvider.get(), jwtConsumerProvider.get(),
                jsonConverterProvider.get());
    }

    public static AviosTokenRepositoryImpl_Factory create(
            Provider<PaymentApiService> paymentApiServiceProvider,
            Provider<JwtConsumer> jwtConsumerProvider,
            Provider<Json> jsonConverterProvider) {
        return new AviosTokenRepositoryImpl_Factory(paymentApiServiceProvider, jwtConsumerProvider, jsonConverterProvider);
    }

    /**
     * Takes already-built dependencies in the same order as the constructor. Swapping the
     * JwtConsumer and Json arguments would not compile, because their types differ.
     */
    public static AviosTokenRepositoryImpl newInstance(PaymentApiService paymentApiService,
                                                       JwtConsumer jwtConsumer, Json jsonConverter) {
        return new AviosTokenRepositoryImpl(paymentApiService, jwtConsumer, jsonConverter);
    }
}
