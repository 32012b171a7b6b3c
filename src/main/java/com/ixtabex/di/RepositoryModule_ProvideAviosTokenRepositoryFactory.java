package com.ixtabex.di;

import com.ixtabex.data.remote.api.PaymentApiService;
import com.ixtabex.module.purchase.domain.AviosTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.jose4j.jwt.consumer.JwtConsumer;

/**
 * Singleton: the component keeps one repository across the app.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideAviosTokenRepositoryFactory implements Factory<AviosTokenRepository> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  private final Provider<JwtConsumer> jwtConsumerProvider;

  private final Provider<Json> jsonConverterProvider;

  public RepositoryModule_ProvideAviosTokenRepositoryFactory(Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<JwtConsumer> jwtConsumerProvider, Provider<Json> jsonConverterProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.jwtConsumerProvider = jwtConsumerProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public AviosTokenRepository get() {
    // The three dependencies are resolved in this order and passed positionally, so reordering the
    // parameters of provideAviosTokenRepository means changing this call too.
    return provideAviosTokenRepository(paymentApiServiceProvider.get(), jwtConsumerProvider.get(), jsonConverterProvider.get());
  }

  public static RepositoryModule_ProvideAviosTokenRepositoryFactory create(
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<JwtConsumer> jwtConsumerProvider, Provider<Json> jsonConverterProvider) {
    return new RepositoryModule_ProvideAviosTokenRepositoryFactory(paymentApiServiceProvider, jwtConsumerProvider, jsonConverterProvider);
  }

  /**
   * The JwtConsumer and Json come from their own bindings, so the repository shares whatever
   * instances those bindings hand out.
   */
  public static AviosTokenRepository provideAviosTokenRepository(
      PaymentApiService paymentApiService, JwtConsumer jwtConsumer, Json jsonConverter) {
    // A null repository from the module raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideAviosTokenRepository(paymentApiService, jwtConsumer, jsonConverter));
  }
}
