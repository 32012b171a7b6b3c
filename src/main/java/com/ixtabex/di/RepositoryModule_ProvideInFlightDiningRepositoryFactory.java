package com.ixtabex.di;

import com.ixtabex.data.repository.InFlightDiningRepositoryImpl;
import com.ixtabex.module.inFlightDining.domain.repository.InFlightDiningRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped with no dependencies; every get() returns a new repository.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RepositoryModule_ProvideInFlightDiningRepositoryFactory implements Factory<InFlightDiningRepository> {
  @Override
  public InFlightDiningRepository get() {
    return provideInFlightDiningRepository();
  }

  public static RepositoryModule_ProvideInFlightDiningRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static InFlightDiningRepository provideInFlightDiningRepository() {
    // The constructed instance is never null, so the check always passes.
    return Preconditions.checkNotNullFromProvides(new InFlightDiningRepositoryImpl());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideInFlightDiningRepositoryFactory INSTANCE = new RepositoryModule_ProvideInFlightDiningRepositoryFactory();
  }
}
