/*
 * Builds FlightSearchAnalytics objects for Dagger. get() resolves an AnalyticsTracker from the
 * held provider and passes it to newInstance, which calls the constructor. The factory keeps no
 * result, so each get() constructs a new FlightSearchAnalytics.
 */
package com.ixtabex.module.flightSearchResult.domain.core;

import com.ixtabex.core.utils.analytics.AnalyticsTracker;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class FlightSearchAnalytics_Factory implements Factory<FlightSearchAnalytics> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public FlightSearchAnalytics_Factory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public FlightSearchAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static FlightSearchAnalytics_Factory create(
      Provider<AnalyticsTracker> analyticsProvider) {
    return new FlightSearchAnalytics_Factory(analyticsProvider);
  }

  // This is the one construction path, shared by get() and by any caller that already holds an
  // AnalyticsTracker.
  public static FlightSearchAnalytics newInstance(AnalyticsTracker analytics) {
    return new FlightSearchAnalytics(analytics);
  }
}
