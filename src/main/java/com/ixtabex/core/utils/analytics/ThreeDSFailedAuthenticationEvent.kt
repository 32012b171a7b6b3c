package com.ixtabex.core.utils.analytics

import androidx.annotation.VisibleForTesting

/**
 * Tracks a message shown on the 3DS failed authentication screen, together with the
 * type of UI component that shows it.
 *
 * @param message The message displayed to the user.
 *
 * @param screenName The name of the screen being tracked.
 *
 * @param component The type of UI component associated with the tracked message.
 */
data class ThreeDSFailedAuthenticationEvent(
    val message: String,
    val screenName: String,
    private val component: ComponentMessageEvent.ComponentType,
) : MessageEvent(
    message = message,
    screenName = screenName
) {

    @VisibleForTesting
    override fun addParams(params: MutableMap<String, Any>) {
        // The base parameters are added first, so "Component" is written after them and wins over
        // any value the base class sets under that key.
        super.addParams(params)
        params["Component"] = component.componentName
    }
}
