package com.ixtabex.di;

import com.ixtabex.data.remote.api.PaymentApiService;
import com.ixtabex.module.purchase.domain.DccRatesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideDccRatesRepositoryFactory implements Factory<DccRatesRepository> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  public RepositoryModule_ProvideDccRatesRepositoryFactory(Provider<PaymentApiService> paymentApiServiceProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
  }

  @Override
  public DccRatesRepository get() {
    return provideDccRatesRepository(paymentApiServiceProvider.get());
  }

  public static RepositoryModule_ProvideDccRatesRepositoryFactory create(Provider<PaymentApiService> paymentApiServiceProvider) {
    return new RepositoryModule_ProvideDccRatesRepositoryFactory(paymentApiServiceProvider);
  }

  public static DccRatesRepository provideDccRatesRepository(PaymentApiService paymentApiService) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideDccRatesRepository(paymentApiService));
  }
}
