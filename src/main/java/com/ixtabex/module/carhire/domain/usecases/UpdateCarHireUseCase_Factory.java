/*
 * Supplies UpdateCarHireUseCase instances to Dagger. The CarHireRepository arrives through a
 * provider field named repositoryProvider, not carHireRepositoryProvider as in the other car hire
 * use case factories.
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
public final class UpdateCarHireUseCase_Factory implements Factory<UpdateCarHireUseCase> {
  private final Provider<CarHireRepository> repositoryProvider;

  public UpdateCarHireUseCase_Factory(Provider<CarHireRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  /**
   * Makes one repository lookup and builds one new use case per call; the factory caches nothing.
   */
  @Override
  public UpdateCarHireUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static UpdateCarHireUseCase_Factory create(
      Provider<CarHireRepository> repositoryProvider) {
    return new UpdateCarHireUseCase_Factory(repositoryProvider);
  }

  /**
   * Builds the use case from a repository that is already resolved, bypassing the provider.
   */
  public static UpdateCarHireUseCase newInstance(CarHireRepository repository) {
    return new UpdateCarHireUseCase(repository);
  }
}
