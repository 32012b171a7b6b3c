/*
 * Supplies BookCarHireUseCase instances to Dagger, each built around the CarHireRepository that
 * its provider returns.
 */
package com.ixtabex.module.carhire.domain.usecases;

import com.ixtabex.module.carhire.domain.repository.CarHireRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookCarHireUseCase_Factory implements Factory<BookCarHireUseCase> {
  private final Provider<CarHireRepository> carHireRepositoryProvider;

  public BookCarHireUseCase_Factory(Provider<CarHireRepository> carHireRepositoryProvider) {
    this.carHireRepositoryProvider = carHireRepositoryProvider;
  }

  /**
   * Asks the provider for a repository on every call and builds a new use case; whether the
   * repository is shared depends on the provider.
   */
  @Override
  public BookCarHireUseCase get() {
    return newInstance(carHireRepositoryProvider.get());
  }

  /**
   * Static twin of the constructor. Neither checks the provider for null, so a null provider only
   * fails when get() runs.
   */
  public static BookCarHireUseCase_Factory create(
      Provider<CarHireRepository> carHireRepositoryProvider) {
    return new BookCarHireUseCase_Factory(carHireRepositoryProvider);
  }

  public static BookCarHireUseCase newInstance(CarHireRepository carHireRepository) {
    return new BookCarHireUseCase(carHireRepository);
  }
}
