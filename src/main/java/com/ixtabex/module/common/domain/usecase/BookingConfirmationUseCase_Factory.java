/*
 * Constructs BookingConfirmationUseCase for Dagger from one BookingRepository. The repository is
 * fetched from the provider when get is called, not when the factory is built, so creating the
 * factory does no repository work.
 */
package com.ixtabex.module.common.domain.usecase;

import com.ixtabex.module.common.domain.repository.BookingRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookingConfirmationUseCase_Factory implements Factory<BookingConfirmationUseCase> {
  /**
   * Kept as a provider so each get call resolves the repository again. Whether that gives the same
   * object each time depends on the repository's own binding.
   */
  private final Provider<BookingRepository> bookingRepositoryProvider;

  public BookingConfirmationUseCase_Factory(
      Provider<BookingRepository> bookingRepositoryProvider) {
    this.bookingRepositoryProvider = bookingRepositoryProvider;
  }

  @Override
  public BookingConfirmationUseCase get() {
    return newInstance(bookingRepositoryProvider.get());
  }

  public static BookingConfirmationUseCase_Factory create(
      Provider<BookingRepository> bookingRepositoryProvider) {
    return new BookingConfirmationUseCase_Factory(bookingRepositoryProvider);
  }

  /**
   * Static entry point used by get. It can also be called directly with an existing repository,
   * which bypasses the provider.
   */
  public static BookingConfirmationUseCase newInstance(BookingRepository bookingRepository) {
    return new BookingConfirmationUseCase(bookingRepository);
  }
}
