/*
 * Builds MainViewModel for Dagger from three use cases, each drawn from its own provider at the
 * moment get runs. create and the constructor only store the providers, get resolves them, and
 * newInstance makes the constructor call. A caller that already holds the three use cases can call
 * newInstance and skip the providers entirely.
 */
package com.ixtabex.module.common;

import com.ixtabex.module.common.domain.usecase.BookingConfirmationUseCase;
import com.ixtabex.module.common.domain.usecase.RevolutInitUseCase;
import com.ixtabex.module.common.domain.usecase.RevolutReservationUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class MainViewModel_Factory implements Factory<MainViewModel> {
  /**
   * Providers are held rather than values, so each get call asks for a new resolution. Whether
   * that gives shared or new use cases depends on each provider's binding.
   */
  private final Provider<RevolutReservationUseCase> revolutReservationUseCaseProvider;

  private final Provider<BookingConfirmationUseCase> bookingConfirmationUseCaseProvider;

  private final Provider<RevolutInitUseCase> revolutInitUseCaseProvider;

  public MainViewModel_Factory(
      Provider<RevolutReservationUseCase> revolutReservationUseCaseProvider,
      Provider<BookingConfirmationUseCase> bookingConfirmationUseCaseProvider,
      Provider<RevolutInitUseCase> revolutInitUseCaseProvider) {
    this.revolutReservationUseCaseProvider = revolutReservationUseCaseProvider;
    this.bookingConfirmationUseCaseProvider = bookingConfirmationUseCaseProvider;
    this.revolutInitUseCaseProvider = revolutInitUseCaseProvider;
  }

  @Override
  public MainViewModel get() {
    // Arguments are resolved left to right in constructor order: reservation, booking
    // confirmation, then init. If MainViewModel's constructor parameters change, this call and
    // newInstance must change together.
    return newInstance(revolutReservationUseCaseProvider.get(), bookingConfirmationUseCaseProvider.get(), revolutInitUseCaseProvider.get());
  }

  public static MainViewModel_Factory create(
      Provider<RevolutReservationUseCase> revolutReservationUseCaseProvider,
      Provider<BookingConfirmationUseCase> bookingConfirmationUseCaseProvider,
      Provider<RevolutInitUseCase> revolutInitUseCaseProvider) {
    return new MainViewModel_Factory(revolutReservationUseCaseProvider, bookingConfirmationUseCaseProvider, revolutInitUseCaseProvider);
  }

  /**
   * Plain constructor call with no checks, so whatever is handed in reaches MainViewModel as is.
   */
  public static MainViewModel newInstance(RevolutReservationUseCase revolutReservationUseCase,
      BookingConfirmationUseCase bookingConfirmationUseCase,
      RevolutInitUseCase revolutInitUseCase) {
    return new MainViewModel(revolutReservationUseCase, bookingConfirmationUseCase, revolutInitUseCase);
  }
}
