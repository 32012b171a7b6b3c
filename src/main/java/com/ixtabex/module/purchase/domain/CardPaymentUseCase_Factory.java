/*
 * Assembles CardPaymentUseCase from six dependencies: four repositories, a jose4j JwtConsumer and
 * a kotlinx Json instance. Each Provider is stored once by the constructor or by create. get()
 * resolves all six in constructor order and forwards them to newInstance. ScopeMetadata marks the
 * binding as javax.inject.Singleton, yet get() builds a new object on every call, so a single
 * shared instance depends on whatever holds this factory caching its result.
 */
package com.ixtabex.module.purchase.domain;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import org.jose4j.jwt.consumer.JwtConsumer;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class CardPaymentUseCase_Factory implements Factory<CardPaymentUseCase> {
  private final Provider<PurchaseDataRepository> purchaseDataRepositoryProvider;

  private final Provider<TokenizeRepository> tokenizeRepositoryProvider;

  private final Provider<CardPaymentTokenRepository> cardPaymentTokenRepositoryProvider;

  private final Provider<AviosTokenRepository> aviosTokenRepositoryProvider;

  /**
   * Despite its name, this field supplies a JwtConsumer, the jose4j type that validates and parses
   * JWTs; it reaches the use case as its jwtConverter argument.
   */
  private final Provider<JwtConsumer> jwtConverterProvider;

  private final Provider<Json> jsonConverterProvider;

  public CardPaymentUseCase_Factory(Provider<PurchaseDataRepository> purchaseDataRepositoryProvider,
      Provider<TokenizeRepository> tokenizeRepositoryProvider,
      Provider<CardPaymentTokenRepository> cardPaymentTokenRepositoryProvider,
      Provider<AviosTokenRepository> aviosTokenRepositoryProvider,
      Provider<JwtConsumer> jwtConverterProvider, Provider<Json> jsonConverterProvider) {
    this.purchaseDataRepositoryProvider = purchaseDataRepositoryProvider;
    this.tokenizeRepositoryProvider = tokenizeRepositoryProvider;
    this.cardPaymentTokenRepositoryProvider = cardPaymentTokenRepositoryProvider;
    this.aviosTokenRepositoryProvider = aviosTokenRepositoryProvider;
    this.jwtConverterProvider = jwtConverterProvider;
    this.jsonConverterProvider = jsonConverterProvider;
  }

  @Override
  public CardPaymentUseCase get() {
    // Providers are resolved left to right, from purchaseDataRepositoryProvider to
    // jsonConverterProvider. All six types differ, so swapping two arguments here or in
    // newInstance fails to compile rather than wiring the wrong object.
    return newInstance(purchaseDataRepositoryProvider.get(), tokenizeRepositoryProvider.get(), cardPaymentTokenRepositoryProvider.get(), aviosTokenRepositoryProvider.get(), jwtConverterProvider.get(), jsonConverterProvider.get());
  }

  public static CardPaymentUseCase_Factory create(
      Provider<PurchaseDataRepository> purchaseDataRepositoryProvider,
      Provider<TokenizeRepository> tokenizeRepositoryProvider,
      Provider<CardPaymentTokenRepository> cardPaymentTokenRepositoryProvider,
      Provider<AviosTokenRepository> aviosTokenRepositoryProvider,
      Provider<JwtConsumer> jwtConverterProvider, Provider<Json> jsonConverterProvider) {
    return new CardPaymentUseCase_Factory(purchaseDataRepositoryProvider, tokenizeRepositoryProvider, cardPaymentTokenRepositoryProvider, aviosTokenRepositoryProvider, jwtConverterProvider, jsonConverterProvider);
  }

  /**
   * Lets callers that hold resolved objects build the use case without providers; get() also
   * delegates here, so both paths share one constructor call.
   */
  public static CardPaymentUseCase newInstance(PurchaseDataRepository purchaseDataRepository,
      TokenizeRepository tokenizeRepository,
      CardPaymentTokenRepository cardPaymentTokenRepository,
      AviosTokenRepository aviosTokenRepository, JwtConsumer jwtConverter, Json jsonConverter) {
    return new CardPaymentUseCase(purchaseDataRepository, tokenizeRepository, cardPaymentTokenRepository, aviosTokenRepository, jwtConverter, jsonConverter);
  }
}
