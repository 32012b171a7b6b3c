package com.lorrovia.sdk.ubform.eventengine.defaultevents.dispatcher

import com.lorrovia.sdk.ubform.eventengine.defaultevents.model.DefaultEventModel

/**
 * Interface to expose the event engine dispatcher on banners.
 */
internal interface BannerDispatcher {
    /**
     * Suspends, so callers need a coroutine; the new default event model is passed in whole.
     */
    suspend fun onEventCreated(defaultEvent: DefaultEventModel)

    fun onEventDisplay()

    /**
     * Suspending as well, unlike onEventDisplay, which is a plain call.
     */
    suspend fun refreshEvents()
}
