/*
 * Supplies OneTrustAnalytics objects through Dagger's Factory interface. Each get() pulls an
 * AnalyticsTracker from the injected provider and passes it to newInstance, which wraps it in a
 * new OneTrustAnalytics. Nothing is cached, so every get() call yields a separate instance.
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
public final class OneTrustAnalyticsFactory implements Factory<OneTrustAnalytics> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public OneTrustAnalyticsFactory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public OneTrustAnalytics get() {
    return newInstance(analyticsProvider.get());
  }

  public static OneTrustAnalyticsFactory create(Provider<AnalyticsTracker> analyticsProvider) {
    return new OneTrustAnalyticsFactory(analyticsProvider);
  }

  /**
   * Static entry point that builds an instance directly from a tracker without going through a
   * provider.
   */
  public static OneTrustAnalytics newInstance(AnalyticsTracker analytics) {
    return new OneTrustAnalytics(analytics);
  }
}
