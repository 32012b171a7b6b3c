/*
 * Builds ChangeEmailRepositoryImpl for Dagger from an EmailApiService provider. ScopeMetadata
 * names javax.inject.Singleton, which tells the component to keep one instance. That caching lives
 * in the component's wrapper, because get below builds a new object on each call.
 */
package com.ixtabex.data.repository;

import com.ixtabex.data.remote.api.EmailApiService;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link ChangeEmailRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata("javax.inject.Singleton")
public final class ChangeEmailRepositoryImpl_Factory implements Factory<ChangeEmailRepositoryImpl> {
    private final Provider<EmailApiService> emailApiServiceProvider;

    public ChangeEmailRepositoryImpl_Factory(
            Provider<EmailApiService> emailApiServiceProvider) {
        this.emailApiServiceProvider = emailApiServiceProvider;
    }

    @Override
    public ChangeEmailRepositoryImpl get() {
        // Resolves the email service and passes it to newInstance. Calling this factory directly,
        // outside the component, bypasses the singleton scope.
        return newInstance(emailApiServiceProvider.get());
    }

    public static ChangeEmailRepositoryImpl_Factory create(
            Provider<EmailApiService> emailApiServiceProvider) {
        return new ChangeEmailRepositoryImpl_Factory(emailApiServiceProvider);
    }

    public static ChangeEmailRepositoryImpl newInstance(EmailApiService emailApiService) {
        return new ChangeEmailRepositoryImpl(emailApiService);
    }
}
