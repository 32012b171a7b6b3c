/*
 * Holds two required integer timings: active session time and pop-up display time.
 */
package com.ixtabex.network.model.trips

data class ResponseFactoryConfiguration(
    val activeSessionTime: Int,
    val popUpDisplayTime: Int
)
