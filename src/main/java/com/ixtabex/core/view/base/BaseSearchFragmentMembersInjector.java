/*
 * Dagger members injector for BaseSearchFragment, which fills two distinct authAnalytics fields:
 * the one declared in BaseIxtaBexFragment and the one declared in BaseSearchFragment itself, each
 * from its own provider.
 */
package com.ixtabex.core.view.base;

import com.ixtabex.auth0.analytics.AuthAnalytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class BaseSearchFragmentMembersInjector implements
    MembersInjector<BaseSearchFragment> {
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * Feeds BaseSearchFragment's own authAnalytics field, while the first provider feeds the
   * superclass field.
   */
  private final Provider<AuthAnalytics> secondAuthAnalyticsProvider;

  public BaseSearchFragmentMembersInjector(
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthAnalytics> secondAuthAnalyticsProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.secondAuthAnalyticsProvider = secondAuthAnalyticsProvider;
  }

  public static MembersInjector<BaseSearchFragment> create(
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthAnalytics> secondAuthAnalyticsProvider) {
    return new BaseSearchFragmentMembersInjector(authAnalyticsProvider, secondAuthAnalyticsProvider);
  }

  @InjectedFieldSignature("com.ixtabex.core.view.base.BaseSearchFragment.authAnalytics")
  public static void injectAuthAnalytics(BaseSearchFragment instance,
      AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }

  @Override
  public void injectMembers(BaseSearchFragment instance) {
    // The superclass field is filled first, then the subclass field; the two providers may hand
    // back different objects, so the two fields need not hold the same instance.
    BaseIxtaBexFragmentMembersInjector.injectAuthAnalytics(instance, authAnalyticsProvider.get());
    injectAuthAnalytics(instance, secondAuthAnalyticsProvider.get());
  }
}
