/*
 * Supplies AnalyticsDelegate objects through Dagger's Factory interface. Each get() pulls an
 * AnalyticsTracker from the injected provider and hands it to newInstance, which wraps it in a new
 * AnalyticsDelegate. Nothing is cached, so every get() call yields a separate delegate. create and
 * the constructor only store the provider.
 */
package com.ixtabex.core.utils.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AnalyticsTrackerFactory implements Factory<AnalyticsDelegate> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public AnalyticsTrackerFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsDelegate get() {
    return newInstance(analyticsProvider.get());
  }

  public static AnalyticsTrackerFactory create(Provider<AnalyticsTracker> analyticsProvider) {
    return new AnalyticsTrackerFactory(analyticsProvider);
  }

  /**
   * Static entry point that builds a delegate directly from a tracker without going through a
   * provider.
   */
  public static AnalyticsDelegate newInstance(AnalyticsTracker analytics) {
    return new AnalyticsDelegate(analytics);
  }
}
