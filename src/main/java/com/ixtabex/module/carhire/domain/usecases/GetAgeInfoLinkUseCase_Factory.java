/*
 * Supplies GetAgeInfoLinkUseCase instances to Dagger, each built around a CarHireRepository taken
 * from one provider.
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
public final class GetAgeInfoLinkUseCase_Factory implements Factory<GetAgeInfoLinkUseCase> {
  private final Provider<CarHireRepository> carHireRepositoryProvider;

  public GetAgeInfoLinkUseCase_Factory(Provider<CarHireRepository> carHireRepositoryProvider) {
    this.carHireRepositoryProvider = carHireRepositoryProvider;
  }

  /**
   * Each call builds a fresh use case, so this factory keeps no instance of its own between calls.
   */
  @Override
  public GetAgeInfoLinkUseCase get() {
    return newInstance(carHireRepositoryProvider.get());
  }

  public static GetAgeInfoLinkUseCase_Factory create(
      Provider<CarHireRepository> carHireRepositoryProvider) {
    return new GetAgeInfoLinkUseCase_Factory(carHireRepositoryProvider);
  }

  /**
   * Direct construction path that skips the provider, usable when a repository is already at hand;
   * get() also goes through it.
   */
  public static GetAgeInfoLinkUseCase newInstance(CarHireRepository carHireRepository) {
    return new GetAgeInfoLinkUseCase(carHireRepository);
  }
}
