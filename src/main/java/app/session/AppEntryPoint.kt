package app.session

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import di.AppComponent

/**
 * Hilt entry point that exposes the [PreferencesStore].
 */
@EntryPoint
@InstallIn(AppComponent::class)
interface AppEntryPoint {
    /**
     * Returns the PreferencesStore bound in AppComponent.
     */
    fun getEntryPoint(): PreferencesStore
}
