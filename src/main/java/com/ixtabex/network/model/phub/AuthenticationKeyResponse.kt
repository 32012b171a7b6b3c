/*
 * Holds a Jackson-deserialized authentication key reply with token settings and nested
 * configuration.
 */
package com.ixtabex.network.model.phub

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown JSON fields are ignored; only origin may be null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class AuthenticationKeyResponse(
    val authenticationKey: String,
    val timestamp: String,
    val tokProviderClientId: String,
    val tokenScheme: String,
    val origin: String?,
    val configData: ConfigData
)
