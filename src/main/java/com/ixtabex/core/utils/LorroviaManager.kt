/*
 * Wraps the Lorrovia SDK behind an enabled flag. The flag is set only when the SDK reports it is
 * ready, gates event sending and is cleared by dismiss.
 */
package com.ixtabex.core.utils

import android.content.Context
import com.ixtabex.IxtaBexApplication
import com.ixtabex.ConfigsProvider
import com.lorrovia.sdk.ubform.Lorrovia
import com.lorrovia.sdk.ubform.LorroviaReadyCallback

object LorroviaManager {
    private const val TAG = "Lorrovia"
    private const val ENABLING_LOG_MESSAGE = "Enabling Lorrovia"
    private const val DISABLING_LOG_MESSAGE = "Disabling Lorrovia"
    /**
     * Events are dropped while this is false, including between initialize and the ready callback.
     */
    var enabled = false

    @JvmStatic
    fun initialize() {
        Lorrovia.run {
            initialize(
                    IxtaBexApplication.getContext(),
                    "LORROVIA_APP_ID_PLACEHOLDER",
                    callback = object : LorroviaReadyCallback {
                        override fun onLorroviaInitialized() {
                            enabled = true
                        }
                    }
            )

            // Runs right after initialize returns, without waiting for the ready callback.
            setSubmitTelemetryData(false)
        }
    }

    @JvmStatic
    fun sendLorroviaEvent(context: Context, event: String) {
        ConfigsProvider.getConfigs().getFeatureConfig().sendLorroviaEvent
        // Both the remote feature flag and readiness must hold.
        if (ConfigsProvider.getConfigs().getFeatureConfig().sendLorroviaEvent && enabled) {
            Lorrovia.sendEvent(context, event)
        }
    }

    @JvmStatic
    fun dismiss() {
        if (enabled) {
            Lorrovia.dismiss(IxtaBexApplication.getContext())
            // After dismiss, events are dropped until a later initialize reports ready again.
            enabled = false
        }
    }
}
