/*
 * Holds the fields of an authentication key response, including nested ConfigData.
 */
package com.ixtabex.network.model.phub

data class GetAuthenticationKeyResponse(
    val authenticationKey: String,
    val timestamp: String,
    val tokProviderClientId: String,
    val tokenScheme: String,
    val origin: String,
    val configData: ConfigData
)
