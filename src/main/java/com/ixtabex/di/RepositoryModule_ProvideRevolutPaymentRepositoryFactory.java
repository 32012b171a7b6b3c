package com.ixtabex.di;

import android.content.SharedPreferences;

import com.ixtabex.data.remote.api.PaymentApiService;
import com.ixtabex.module.purchase.domain.RevolutPaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import org.jose4j.jwt.consumer.JwtConsumer;

/**
 * Singleton scope means the component builds the repository once per component, even though get()
 * itself always builds a new one.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideRevolutPaymentRepositoryFactory implements Factory<RevolutPaymentRepository> {
  // Payment calls go through this service, which must be built on the RetrofitRefactored Retrofit.
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  // JWT parsing and validation use this consumer, provided as a singleton elsewhere.
  private final Provider<JwtConsumer> jwtConsumerProvider;

  private final Provider<kotlinx.serialization.json.Json> jsonConverterProvider;

  // Unqualified binding, so whichever SharedPreferences the graph provides is the one the
  // repository uses.
  private final Provider<SharedPreferences> storageProvider;

  public RepositoryModule_ProvideRevolutPaymentRepositoryFactory(Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<JwtConsumer> jwtConsumerProvider, Provider<kotlinx.serialization.json.Json> jsonConverterProvider,
      Provider<SharedPreferences> storageProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.jwtConsumerProvider = jwtConsumerProvider;
    this.jsonConverterProvider = jsonConverterProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public RevolutPaymentRepository get() {
    // All four dependencies are resolved in this order before the repository is created.
    return provideRevolutPaymentRepository(paymentApiServiceProvider.get(), jwtConsumerProvider.get(), jsonConverterProvider.get(), storageProvider.get());
  }

  public static RepositoryModule_ProvideRevolutPaymentRepositoryFactory create(
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<JwtConsumer> jwtConsumerProvider, Provider<kotlinx.serialization.json.Json> jsonConverterProvider,
      Provider<SharedPreferences> storageProvider) {
    return new RepositoryModule_ProvideRevolutPaymentRepositoryFactory(paymentApiServiceProvider, jwtConsumerProvider, jsonConverterProvider, storageProvider);
  }

  public static RevolutPaymentRepository provideRevolutPaymentRepository(
      PaymentApiService paymentApiService, JwtConsumer jwtConsumer, kotlinx.serialization.json.Json jsonConverter,
      SharedPreferences storage) {
    // A null result from the module is rejected with an exception.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideRevolutPaymentRepository(paymentApiService, jwtConsumer, jsonConverter, storage));
  }
}
