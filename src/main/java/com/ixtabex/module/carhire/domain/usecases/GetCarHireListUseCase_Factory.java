/*
 * Supplies GetCarHireListUseCase instances to Dagger, wrapping whatever CarHireRepository the
 * stored provider hands back.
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
public final class GetCarHireListUseCase_Factory implements Factory<GetCarHireListUseCase> {
  /**
   * Held as a provider so the repository is looked up at each get() call rather than when the
   * factory is made.
   */
  private final Provider<CarHireRepository> carHireRepositoryProvider;

  public GetCarHireListUseCase_Factory(Provider<CarHireRepository> carHireRepositoryProvider) {
    this.carHireRepositoryProvider = carHireRepositoryProvider;
  }

  /**
   * Returns a new use case on each call through newInstance, which holds the single constructor
   * call.
   */
  @Override
  public GetCarHireListUseCase get() {
    return newInstance(carHireRepositoryProvider.get());
  }

  public static GetCarHireListUseCase_Factory create(
      Provider<CarHireRepository> carHireRepositoryProvider) {
    return new GetCarHireListUseCase_Factory(carHireRepositoryProvider);
  }

  public static GetCarHireListUseCase newInstance(CarHireRepository carHireRepository) {
    return new GetCarHireListUseCase(carHireRepository);
  }
}
