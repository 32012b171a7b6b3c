package com.ixtabex.network.utils

import java.util.UUID

/**
 * Keeps the X-Token and correlation id values sent as headers to other services.
 */
object CrossServicesAuthStorage {
    /**
     * Both spellings of the correlation header name are kept as separate keys.
     */
    const val HEADER_CORRELATION_ID_KEY = "X-Correlation-ID"
    const val HEADER_CORRELATION_ID_KEY2 = "x-correlationid"
    const val HEADER_X_TOKEN_KEY = "X-Token"

    /**
     * Getters and setters are synchronized so reads and writes from several threads see a
     * consistent value.
     */
    var headerXToken: String = ""
        @Synchronized get() = field
        @Synchronized set(value) {
            field = value
        }

    var correlationId: String = ""
        @Synchronized get() = field
        @Synchronized set(value) {
            field = value
        }

    /**
     * Not synchronized, unlike the other fields.
     */
    private var storedSafeCorrelationId: String = ""

    // Falls back to a random id while no correlation id has been set
    var safeCorrelationId: String
        get() = if (correlationId.isBlank()) storedSafeCorrelationId else correlationId
        set(newId) {
            storedSafeCorrelationId = newId
        }

    init {
        // Each process starts with a fresh random fallback id.
        storedSafeCorrelationId = UUID.randomUUID().toString()
    }
}
