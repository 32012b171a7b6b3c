package com.ixtabex.di;

import com.ixtabex.module.common.domain.repository.CheckInRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Has no inputs, so a single factory instance is reused through the lazily loaded InstanceHolder.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata
@DaggerGenerated
public final class RepositoryModule_ProvideCheckInRepositoryFactory implements Factory<CheckInRepository> {
  @Override
  public CheckInRepository get() {
    return provideCheckInRepository();
  }

  public static RepositoryModule_ProvideCheckInRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module builds the repository with no arguments. A null result throws through
   * Preconditions.f.
   */
  public static CheckInRepository provideCheckInRepository() {
    return Preconditions.checkNotNullFromProvides(RepositoryModule.INSTANCE.provideCheckInRepository());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideCheckInRepositoryFactory INSTANCE = new RepositoryModule_ProvideCheckInRepositoryFactory();
  }
}
