/*
 * Builds ConfigsRepositoryImpl instances for Dagger. An AppPreferences object is resolved from a
 * Provider on each get call and handed to newInstance.
 */
package com.ixtabex.data.repository;

import com.ixtabex.core.utils.AppPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * A creation functor for {@link ConfigsRepositoryImpl}.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ConfigsRepositoryImpl_Factory implements Factory<ConfigsRepositoryImpl> {
    /**
     * A provider rather than an instance, so the preferences are looked up lazily, when a
     * repository is created.
     */
    private final Provider<AppPreferences> prefsUtilProvider;

    public ConfigsRepositoryImpl_Factory(Provider<AppPreferences> prefsUtilProvider) {
        this.prefsUtilProvider = prefsUtilProvider;
    }

    @Override
    public ConfigsRepositoryImpl get() {
        // No scope is recorded, so each call yields a distinct repository.
        return newInstance(prefsUtilProvider.get());
    }

    public static ConfigsRepositoryImpl_Factory create(
            Provider<AppPreferences> prefsUtilProvider) {
        return new ConfigsRepositoryImpl_Factory(prefsUtilProvider);
    }

    public static ConfigsRepositoryImpl newInstance(AppPreferences prefsUtil) {
        return new ConfigsRepositoryImpl(prefsUtil);
    }
}
