/*
 * Supplies RemoveBookedCarHireUseCase instances to Dagger by passing the CarHireRepository from
 * its provider to the use case constructor.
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
public final class RemoveBookedCarHireUseCase_Factory implements Factory<RemoveBookedCarHireUseCase> {
  private final Provider<CarHireRepository> carHireRepositoryProvider;

  /**
   * Stores the provider as given, so a null provider goes unnoticed until get() calls it and
   * throws a NullPointerException.
   */
  public RemoveBookedCarHireUseCase_Factory(Provider<CarHireRepository> carHireRepositoryProvider) {
    this.carHireRepositoryProvider = carHireRepositoryProvider;
  }

  @Override
  public RemoveBookedCarHireUseCase get() {
    return newInstance(carHireRepositoryProvider.get());
  }

  /**
   * Static alternative to the constructor, taking the same single argument.
   */
  public static RemoveBookedCarHireUseCase_Factory create(
      Provider<CarHireRepository> carHireRepositoryProvider) {
    return new RemoveBookedCarHireUseCase_Factory(carHireRepositoryProvider);
  }

  /**
   * get() routes through this method, so a change to the constructor arguments needs editing only
   * here.
   */
  public static RemoveBookedCarHireUseCase newInstance(CarHireRepository carHireRepository) {
    return new RemoveBookedCarHireUseCase(carHireRepository);
  }
}
