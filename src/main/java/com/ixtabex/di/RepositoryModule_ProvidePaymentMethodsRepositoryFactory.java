package com.ixtabex.di;

import android.content.Context;

import com.ixtabex.data.remote.api.PaymentApiService;
import com.ixtabex.data.remote.api.ReferenceDataApiService;
import com.ixtabex.module.purchase.domain.PaymentMethodsRepository;
import com.google.gson.Gson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * The Context must be the one qualified as ApplicationContext. A shorter-lived context is not
 * bound here, so an injected repository does not hold a particular screen's context.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RepositoryModule_ProvidePaymentMethodsRepositoryFactory implements Factory<PaymentMethodsRepository> {
  /**
   * All four dependencies are held as Providers and resolved only when get() runs.
   */
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  private final Provider<ReferenceDataApiService> referenceDataApiServiceProvider;

  /**
   * Gson is supplied from outside, so the repository uses whatever Gson the graph is configured
   * with.
   */
  private final Provider<Gson> gsonProvider;

  /**
   * Typed only as Context. The qualifier above is what makes this the application context.
   */
  private final Provider<Context> contextProvider;

  /**
   * The order is payment API, reference data API, Gson, then context, and create() and get() keep
   * it. All four types differ, so a mismatch fails to compile.
   */
  public RepositoryModule_ProvidePaymentMethodsRepositoryFactory(Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<ReferenceDataApiService> referenceDataApiServiceProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.referenceDataApiServiceProvider = referenceDataApiServiceProvider;
    this.gsonProvider = gsonProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public PaymentMethodsRepository get() {
    // Providers are resolved left to right on each call. If one of them throws, the ones after it
    // are not resolved.
    return providePaymentMethodsRepository(paymentApiServiceProvider.get(), referenceDataApiServiceProvider.get(), gsonProvider.get(), contextProvider.get());
  }

  public static RepositoryModule_ProvidePaymentMethodsRepositoryFactory create(
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<ReferenceDataApiService> referenceDataApiServiceProvider,
      Provider<Gson> gsonProvider, Provider<Context> contextProvider) {
    return new RepositoryModule_ProvidePaymentMethodsRepositoryFactory(paymentApiServiceProvider, referenceDataApiServiceProvider, gsonProvider, contextProvider);
  }

  /**
   * Static entry point. Callers should pass the application context to match what the binding
   * supplies.
   */
  public static PaymentMethodsRepository providePaymentMethodsRepository(
      PaymentApiService paymentApiService, ReferenceDataApiService referenceDataApiService,
      Gson gson, Context context) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.providePaymentMethodsRepository(paymentApiService, referenceDataApiService, gson, context));
  }
}
