/*
 * Fills the AuthAnalytics fields of SearchPassengerDetailsItemFragment from two providers: one for
 * the base class field and one for the subclass field. create builds an injector from the two
 * providers. injectAuthAnalytics sets only the subclass field.
 */
package com.ixtabex.search.view;

import com.ixtabex.auth0.analytics.AuthAnalytics;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SearchPassengerDetailsItemFragment_MembersInjector implements MembersInjector<SearchPassengerDetailsItemFragment> {
  /**
   * Supplies the value for the field declared in BaseIxtaBexFragment.
   */
  private final Provider<AuthAnalytics> authAnalyticsProvider;

  /**
   * Supplies the value for the field declared in SearchPassengerDetailsItemFragment.
   */
  private final Provider<AuthAnalytics> secondAuthAnalyticsProvider;

  public SearchPassengerDetailsItemFragment_MembersInjector(
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthAnalytics> secondAuthAnalyticsProvider) {
    this.authAnalyticsProvider = authAnalyticsProvider;
    this.secondAuthAnalyticsProvider = secondAuthAnalyticsProvider;
  }

  public static MembersInjector<SearchPassengerDetailsItemFragment> create(
      Provider<AuthAnalytics> authAnalyticsProvider,
      Provider<AuthAnalytics> secondAuthAnalyticsProvider) {
    return new SearchPassengerDetailsItemFragment_MembersInjector(authAnalyticsProvider, secondAuthAnalyticsProvider);
  }

  @Override
  public void injectMembers(SearchPassengerDetailsItemFragment instance) {
    // The base fragment declares its own authAnalytics field, hidden by the subclass field.
    ((BaseIxtaBexFragment) instance).authAnalytics = authAnalyticsProvider.get();
    instance.authAnalytics = secondAuthAnalyticsProvider.get();
  }

  /**
   * Sets only the subclass field; the base class field is left as it was.
   */
  @InjectedFieldSignature("com.ixtabex.search.view.SearchPassengerDetailsItemFragment.authAnalytics")
  public static void injectAuthAnalytics(SearchPassengerDetailsItemFragment instance,
      AuthAnalytics authAnalytics) {
    instance.authAnalytics = authAnalytics;
  }
}
