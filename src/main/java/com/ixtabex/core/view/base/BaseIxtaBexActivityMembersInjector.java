/*
 * Dagger members injector for BaseIxtaBexActivity. Either create or the constructor stores the
 * AuthAnalytics provider, and each injectMembers call asks that provider for a value and writes it
 * into the activity through the static injectAuthAnalytics.
 */
package com.ixtabex.core.view.base;

import com.ixtabex.auth0.analytics.AuthAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills BaseIxtaBexActivity's authAnalytics field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseIxtaBexActivityMembersInjector implements
    MembersInjector<BaseIxtaBexActivity> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public BaseIxtaBexActivityMembersInjector(Provider<AuthAnalytics> authAnalyticsProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  public static MembersInjector<BaseIxtaBexActivity> create(
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new BaseIxtaBexActivityMembersInjector(authAnalyticsProvider);
  }

  @InjectedFieldSignature("com.ixtabex.core.view.base.BaseIxtaBexActivity.authAnalytics")
  public static void injectAuthAnalytics(BaseIxtaBexActivity instance,
      AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  @Override
  public void injectMembers(BaseIxtaBexActivity instance) {
    // The provider is queried on every call; whether it returns the same instance depends on the
    // binding's scope.
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
  }
}
