/*
 * Supplies the key-set string from KeyModule as an injectable value. The factory holds no state,
 * so create always returns one shared instance, built lazily through the holder class. provide
 * rejects a null return from KeyModule.provide.
 */
package com.ixtabex.module.airportSelection.presentation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class AirportSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public String get() {
        return provide();
    }

    public static AirportSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static String provide() {
        return Preconditions.checkNotNullFromProvides(AirportSelectionViewModel_HiltModules.KeyModule.provide());
    }

    /**
     * The holder class is loaded on first use of create, which defers building the instance until
     * it is needed.
     */
    private static final class InstanceHolder {
        private static final AirportSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AirportSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
