package com.ixtabex.di;

import com.ixtabex.data.repository.FlightLiveUpdateRepositoryImpl;
import com.ixtabex.module.flightLiveUpdates.domain.repository.FlightLiveUpdatesRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped with no dependencies, so each get() constructs a fresh repository.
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
public final class RepositoryModule_ProvideFlightLiveUpdatesRepositoryFactory implements Factory<FlightLiveUpdatesRepository> {
  @Override
  public FlightLiveUpdatesRepository get() {
    return provideFlightLiveUpdatesRepository();
  }

  public static RepositoryModule_ProvideFlightLiveUpdatesRepositoryFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlightLiveUpdatesRepository provideFlightLiveUpdatesRepository() {
    // A constructor call cannot return null, so this check never fails for this binding.
    return Preconditions.checkNotNullFromProvides(new FlightLiveUpdateRepositoryImpl());
  }

  private static final class InstanceHolder {
    private static final RepositoryModule_ProvideFlightLiveUpdatesRepositoryFactory INSTANCE = new RepositoryModule_ProvideFlightLiveUpdatesRepositoryFactory();
  }
}
