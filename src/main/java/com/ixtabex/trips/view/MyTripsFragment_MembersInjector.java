package com.ixtabex.trips.view;

import com.ixtabex.auth0.analytics.AuthAnalytics;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;

import dagger.internal.e_2;
import dagger.internal.j_2;
import dagger.internal.r_2;

import javax.inject.Provider;

@e_2
@r_2
public final class MyTripsFragment_MembersInjector implements uc.g_2<MyTripsFragment> {
  private final Provider<AuthAnalytics> baseAuthAnalyticsProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public MyTripsFragment_MembersInjector(Provider<AuthAnalytics> baseAuthAnalyticsProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    this.baseAuthAnalyticsProvider = baseAuthAnalyticsProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  public static uc.g_2<MyTripsFragment> create(
      Provider<AuthAnalytics> baseAuthAnalyticsProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new MyTripsFragment_MembersInjector(baseAuthAnalyticsProvider, authAnalyticsProvider);
  }

  @Override
  public void injectMembers(MyTripsFragment instance) {
    ((BaseIxtaBexFragment) instance).authAnalytics = baseAuthAnalyticsProvider.get();
    instance.authAnalytics = authAnalyticsProvider.get();
  }

  /**
   * Sets only the subclass field.
   */
  @j_2("com.ixtabex.trips.view.MyTripsFragment.authAnalytics")
  public static void injectAuthAnalytics(MyTripsFragment instance, AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }
}
