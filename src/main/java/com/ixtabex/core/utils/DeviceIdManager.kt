/*
 * Supplies a per-install identifier: a random UUID is written to AppPreferences the first time one
 * is needed and read back from there afterwards.
 */
package com.ixtabex.core.utils

import android.content.Context
import java.util.UUID

object DeviceIdManager {
    private var cachedId: String? = null

    private fun loadOrCreateId(ctx: Context): String {
        val preferences = AppPreferences(ctx)
        var uuid = preferences.uuid

        if (uuid == null) {
            uuid = UUID.randomUUID().toString()
            preferences.uuid = uuid
        }

        return uuid
    }

    /**
     * Returns cachedId when it is set; otherwise the stored or new UUID.
     */
    fun getDeviceId(context: Context): String =
        cachedId ?: loadOrCreateId(context)
}
