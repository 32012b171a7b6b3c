package com.ixtabex.di;

import com.ixtabex.network.refactor.service.FlightService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Unscoped: every request constructs a new FlightService, so instances are not shared between
 * consumers.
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
public final class AppModule_ProvideFlightServiceFactory implements Factory<FlightService> {
  @Override
  public FlightService get() {
    return provideFlightService();
  }

  public static AppModule_ProvideFlightServiceFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FlightService provideFlightService() {
    // The service is built directly rather than through a module method.
    return Preconditions.checkNotNullFromProvides(new FlightService());
  }

  private static final class InstanceHolder {
    private static final AppModule_ProvideFlightServiceFactory INSTANCE = new AppModule_ProvideFlightServiceFactory();
  }
}
