package com.ixtabex.di;

import com.ixtabex.module.purchase.domain.CardPaymentTokenRepository;
import com.ixtabex.module.purchase.domain.PaymentTokenRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton: the card token repository wraps one PaymentTokenRepository for the whole app.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCardPaymentTokenRepositoryFactory implements Factory<CardPaymentTokenRepository> {
  private final Provider<PaymentTokenRepository> paymentTokenRepositoryProvider;

  public RepositoryModule_ProvideCardPaymentTokenRepositoryFactory(
      Provider<PaymentTokenRepository> paymentTokenRepositoryProvider) {
    this.paymentTokenRepositoryProvider = paymentTokenRepositoryProvider;
  }

  @Override
  public CardPaymentTokenRepository get() {
    // The wrapped repository is resolved through its own binding, so its scope decides whether it
    // is shared.
    return provideCardPaymentTokenRepository(paymentTokenRepositoryProvider.get());
  }

  public static RepositoryModule_ProvideCardPaymentTokenRepositoryFactory create(
      Provider<PaymentTokenRepository> paymentTokenRepositoryProvider) {
    return new RepositoryModule_ProvideCardPaymentTokenRepositoryFactory(paymentTokenRepositoryProvider);
  }

  /**
   * Throws a NullPointerException if the module returns null.
   */
  public static CardPaymentTokenRepository provideCardPaymentTokenRepository(
      PaymentTokenRepository paymentTokenRepository) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCardPaymentTokenRepository(paymentTokenRepository));
  }
}
