package com.ixtabex.di;

import com.ixtabex.data.remote.api.PaymentApiService;
import com.ixtabex.module.purchase.domain.ThreeDSRepository;
import com.albedor.threeds.sdk.api.ThreeDS2Service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Singleton-scoped. One repository holds the payment API and the ThreeDS2Service together, so the
 * 3-D Secure service instance is shared by everyone who injects it.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideThreeDSRepositoryFactory implements Factory<ThreeDSRepository> {
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  private final Provider<ThreeDS2Service> threeDS2ServiceProvider;

  public RepositoryModule_ProvideThreeDSRepositoryFactory(Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<ThreeDS2Service> threeDS2ServiceProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.threeDS2ServiceProvider = threeDS2ServiceProvider;
  }

  @Override
  public ThreeDSRepository get() {
    // Both dependencies are resolved before the module call. A provider failure stops construction
    // before the repository exists.
    return provideThreeDSRepository(paymentApiServiceProvider.get(), threeDS2ServiceProvider.get());
  }

  public static RepositoryModule_ProvideThreeDSRepositoryFactory create(
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<ThreeDS2Service> threeDS2ServiceProvider) {
    return new RepositoryModule_ProvideThreeDSRepositoryFactory(paymentApiServiceProvider, threeDS2ServiceProvider);
  }

  /**
   * Static entry point for the component. A null from the module throws through Preconditions.f.
   */
  public static ThreeDSRepository provideThreeDSRepository(PaymentApiService paymentApiService,
      ThreeDS2Service threeDS2Service) {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideThreeDSRepository(paymentApiService, threeDS2Service));
  }
}
