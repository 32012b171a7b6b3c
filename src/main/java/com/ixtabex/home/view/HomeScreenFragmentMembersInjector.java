/*
 * Fills a HomeScreenFragment's AuthAnalytics fields from two providers when injectMembers runs.
 * One provider feeds the field declared on BaseIxtaBexFragment and the other feeds the same-named
 * field on HomeScreenFragment; create only pairs the two providers into an injector.
 */
package com.ixtabex.home.view;

import com.ixtabex.auth0.analytics.AuthAnalytics;
import com.ixtabex.core.view.base.BaseIxtaBexFragment;

import dagger.internal.InjectedFieldSignature;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

import dagger.MembersInjector;

@DaggerGenerated
@QualifierMetadata
public final class HomeScreenFragmentMembersInjector implements MembersInjector<HomeScreenFragment> {
    private final Provider<AuthAnalytics> authAnalyticsProvider;

    private final Provider<AuthAnalytics> authAnalyticsProvider2;

    public HomeScreenFragmentMembersInjector(
            Provider<AuthAnalytics> authAnalyticsProvider,
            Provider<AuthAnalytics> authAnalyticsProvider2

    ) {
        this.authAnalyticsProvider = authAnalyticsProvider;
        this.authAnalyticsProvider2 = authAnalyticsProvider2;
    }

    public static MembersInjector<HomeScreenFragment> create(
            Provider<AuthAnalytics> authAnalyticsProvider,
            Provider<AuthAnalytics> authAnalyticsProvider2
    ) {
        return new HomeScreenFragmentMembersInjector(
                authAnalyticsProvider,
                authAnalyticsProvider2);
    }

    @InjectedFieldSignature("com.ixtabex.home.view.HomeScreenFragment.authAnalytics")
    public static void injectAuthAnalytics(HomeScreenFragment instance, AuthAnalytics authAnalytics) {
        instance.authAnalytics = authAnalytics;
    }

    @Override
    public void injectMembers(HomeScreenFragment instance) {
        // The base fragment declares its own authAnalytics field, hidden by the subclass field
        ((BaseIxtaBexFragment) instance).authAnalytics = authAnalyticsProvider.get();
        // Each provider's get is called separately, so the base and subclass fields may hold
        // different AuthAnalytics instances, depending on how the providers are scoped.
        injectAuthAnalytics(instance, authAnalyticsProvider2.get());
    }
}
