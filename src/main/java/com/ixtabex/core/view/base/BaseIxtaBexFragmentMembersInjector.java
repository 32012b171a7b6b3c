/*
 * Dagger members injector for BaseIxtaBexFragment. Either create or the constructor stores the
 * AuthAnalytics provider, and each injectMembers call asks that provider for a value and writes it
 * into the fragment through the static injectAuthAnalytics.
 */
package com.ixtabex.core.view.base;

import com.ixtabex.auth0.analytics.AuthAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Fills BaseIxtaBexFragment's authAnalytics field from its provider.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseIxtaBexFragmentMembersInjector implements
    MembersInjector<BaseIxtaBexFragment> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  public BaseIxtaBexFragmentMembersInjector(Provider<AuthAnalytics> authAnalyticsProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
  }

  public static MembersInjector<BaseIxtaBexFragment> create(
      Provider<AuthAnalytics> authAnalyticsProvider) {
    return new BaseIxtaBexFragmentMembersInjector(authAnalyticsProvider);
  }

  /**
   * Static so BaseSearchFragmentMembersInjector can fill this superclass field before setting its
   * own.
   */
  @InjectedFieldSignature("com.ixtabex.core.view.base.BaseIxtaBexFragment.authAnalytics")
  public static void injectAuthAnalytics(BaseIxtaBexFragment instance,
      AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  @Override
  public void injectMembers(BaseIxtaBexFragment instance) {
    // The provider is queried on each call.
    injectAuthAnalytics(instance, authAnalyticsProvider.get());
  }
}
