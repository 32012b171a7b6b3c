/*
 * Builds a payment repository from four dependencies: the payment API service, a jose4j
 * JwtConsumer, a kotlinx.serialization Json instance and Android SharedPreferences. The
 * constructor and create only store the four providers. get resolves them left to right and passes
 * them to newInstance, which forwards them to the repository constructor in the same order.
 */
package com.ixtabex.data.repository;

import android.content.SharedPreferences;

import com.ixtabex.data.remote.api.PaymentApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.jose4j.jwt.consumer.JwtConsumer;

/**
 * No scope is recorded, so each get call builds a repository and asks each of the four providers
 * once.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RevolutPaymentRepositoryImpl_Factory implements Factory<RevolutPaymentRepositoryImpl> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  /**
   * Any JwtConsumer configuration the repository relies on is set where that binding is built;
   * this factory passes the instance through as received.
   */
  private final Provider<JwtConsumer> jwtConsumerProvider;

  private final Provider<Json> jsonProvider;

  /**
   * No qualifier is recorded, so the unqualified SharedPreferences binding is the one injected as
   * storage.
   */
  private final Provider<SharedPreferences> storageProvider;

  public RevolutPaymentRepositoryImpl_Factory(
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<JwtConsumer> jwtConsumerProvider, Provider<Json> jsonProvider,
      Provider<SharedPreferences> storageProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.jwtConsumerProvider = jwtConsumerProvider;
    this.jsonProvider = jsonProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public RevolutPaymentRepositoryImpl get() {
    // Resolution is in parameter order. If a later provider throws, the earlier dependencies have
    // already been obtained but no repository is built.
    return newInstance(paymentApiServiceProvider.get(), jwtConsumerProvider.get(), jsonProvider.get(), storageProvider.get());
  }

  public static RevolutPaymentRepositoryImpl_Factory create(
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<JwtConsumer> jwtConsumerProvider, Provider<Json> jsonProvider,
      Provider<SharedPreferences> storageProvider) {
    return new RevolutPaymentRepositoryImpl_Factory(paymentApiServiceProvider, jwtConsumerProvider, jsonProvider, storageProvider);
  }

  /**
   * Parameter order matches the repository constructor; each of the four types differs, so a
   * misordered call would not compile.
   */
  public static RevolutPaymentRepositoryImpl newInstance(PaymentApiService paymentApiService,
      JwtConsumer jwtConsumer, Json json, SharedPreferences storage) {
    return new RevolutPaymentRepositoryImpl(paymentApiService, jwtConsumer, json, storage);
  }
}
