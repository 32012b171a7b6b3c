package app.session

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt entry point that exposes the [PreferencesStore].
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface AppEntryPoint {
    /**
     * Returns the PreferencesStore bound in the application (singleton) component.
     */
    fun getEntryPoint(): PreferencesStore
}
