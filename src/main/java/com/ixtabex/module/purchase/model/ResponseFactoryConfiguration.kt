/*
 * Immutable holder of two integer timing settings: active session time and pop-up display time.
 */
package com.ixtabex.module.purchase.model

data class ResponseFactoryConfiguration(
    val activeSessionTime: Int,
    val popUpDisplayTime: Int
)
