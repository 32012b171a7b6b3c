/*
 * Builds CheckInUseCase for Dagger from a CheckInRepository obtained through the stored provider
 * on every get call. create and the constructor only store the provider, and newInstance makes the
 * single constructor call that both routes share.
 */
package com.ixtabex.module.common.domain.usecase;

import com.ixtabex.module.common.domain.repository.CheckInRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CheckInUseCase_Factory implements Factory<CheckInUseCase> {
  private final Provider<CheckInRepository> checkInRepositoryProvider;

  public CheckInUseCase_Factory(Provider<CheckInRepository> checkInRepositoryProvider) {
    this.checkInRepositoryProvider = checkInRepositoryProvider;
  }

  @Override
  public CheckInUseCase get() {
    // Nothing is cached here, so two get calls produce two distinct use case objects.
    return newInstance(checkInRepositoryProvider.get());
  }

  public static CheckInUseCase_Factory create(
      Provider<CheckInRepository> checkInRepositoryProvider) {
    return new CheckInUseCase_Factory(checkInRepositoryProvider);
  }

  public static CheckInUseCase newInstance(CheckInRepository checkInRepository) {
    return new CheckInUseCase(checkInRepository);
  }
}
