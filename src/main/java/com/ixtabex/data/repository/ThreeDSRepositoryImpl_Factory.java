/*
 * Creates ThreeDSRepositoryImpl by pairing a PaymentApiService with a ThreeDS2Service from the
 * threeds SDK package. The constructor or create stores the providers. get resolves both, payment
 * service first, and hands them to newInstance, which calls the repository constructor in that
 * order.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.PaymentApiService;
import com.albedor.threeds.sdk.api.ThreeDS2Service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped factory. Combines the payment API with the Albedor ThreeDS2Service; whether both
 * repositories share one SDK service depends on that binding's scope.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ThreeDSRepositoryImpl_Factory implements Factory<ThreeDSRepositoryImpl> {
  /**
   * Supplies the same payment API type used by the other payment repository factories.
   */
  private final Provider<PaymentApiService> paymentApiServiceProvider;

  /**
   * Resolved on each get call, like the payment provider; the factory keeps no reference to any
   * resolved SDK service.
   */
  private final Provider<ThreeDS2Service> threeDS2ServiceProvider;

  public ThreeDSRepositoryImpl_Factory(Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<ThreeDS2Service> threeDS2ServiceProvider) {
    this.paymentApiServiceProvider = paymentApiServiceProvider;
    this.threeDS2ServiceProvider = threeDS2ServiceProvider;
  }

  @Override
  public ThreeDSRepositoryImpl get() {
    // If the SDK provider throws, the payment service has already been resolved but no repository
    // is built.
    return newInstance(paymentApiServiceProvider.get(), threeDS2ServiceProvider.get());
  }

  public static ThreeDSRepositoryImpl_Factory create(
      Provider<PaymentApiService> paymentApiServiceProvider,
      Provider<ThreeDS2Service> threeDS2ServiceProvider) {
    return new ThreeDSRepositoryImpl_Factory(paymentApiServiceProvider, threeDS2ServiceProvider);
  }

  /**
   * Lets code holding both dependencies build the repository without going through providers.
   */
  public static ThreeDSRepositoryImpl newInstance(PaymentApiService paymentApiService,
      ThreeDS2Service threeDS2Service) {
    return new ThreeDSRepositoryImpl(paymentApiService, threeDS2Service);
  }
}
