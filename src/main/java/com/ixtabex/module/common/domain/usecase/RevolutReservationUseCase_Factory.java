/*
 * Supplies RevolutReservationUseCase to Dagger with a payment repository from the purchase domain
 * package. The repository is resolved through its provider on each get call and passed to the
 * constructor via newInstance.
 */
package com.ixtabex.module.common.domain.usecase;

import com.ixtabex.module.purchase.domain.RevolutPaymentRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RevolutReservationUseCase_Factory implements Factory<RevolutReservationUseCase> {
  /**
   * The repository type comes from the purchase package rather than the common package this use
   * case sits in, so changes to that type affect this factory's signatures.
   */
  private final Provider<RevolutPaymentRepository> paymentRepositoryProvider;

  public RevolutReservationUseCase_Factory(
      Provider<RevolutPaymentRepository> paymentRepositoryProvider) {
    this.paymentRepositoryProvider = paymentRepositoryProvider;
  }

  @Override
  public RevolutReservationUseCase get() {
    // Every call resolves the provider and constructs a new use case; nothing is cached here.
    return newInstance(paymentRepositoryProvider.get());
  }

  public static RevolutReservationUseCase_Factory create(
      Provider<RevolutPaymentRepository> paymentRepositoryProvider) {
    return new RevolutReservationUseCase_Factory(paymentRepositoryProvider);
  }

  public static RevolutReservationUseCase newInstance(
      RevolutPaymentRepository paymentRepository) {
    return new RevolutReservationUseCase(paymentRepository);
  }
}
