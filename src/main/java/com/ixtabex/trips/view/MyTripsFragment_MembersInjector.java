/*
 * Dagger members injector that fills the AuthAnalytics fields of MyTripsFragment from two
 * providers. create builds it, and injectAuthAnalytics sets only the fragment's own field.
 */
package com.ixtabex.trips.view;

import com.ixtabex.auth0.analytics.AuthAnalytics;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyTripsFragment_MembersInjector implements dagger.MembersInjector<MyTripsFragment> {
  private final Provider<AuthAnalytics> baseAuthAnalyticsProvider;

  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public MyTripsFragment_MembersInjector(Provider<AuthAnalytics> baseAuthAnalyticsProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    this.baseAuthAnalyticsProvider = baseAuthAnalyticsProvider;
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  public static dagger.MembersInjector<MyTripsFragment> create(
      Provider<AuthAnalytics> baseAuthAnalyticsProvider,
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new MyTripsFragment_MembersInjector(baseAuthAnalyticsProvider, authAnalyticsProvider);
  }

  /**
   * Each call asks both providers once. The cast in the first assignment targets the field as
   * declared in BaseIxtaBexFragment, and the second assignment writes the one declared in
   * MyTripsFragment.
   */
  @Override
  public void injectMembers(MyTripsFragment instance) {
    ((BaseIxtaBexFragment) instance).authAnalytics = baseAuthAnalyticsProvider.get();
    instance.authAnalytics = authAnalyticsProvider.get();
  }

  @InjectedFieldSignature("com.ixtabex.trips.view.MyTripsFragment.authAnalytics")
  public static void injectAuthAnalytics(MyTripsFragment instance, AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }
}
