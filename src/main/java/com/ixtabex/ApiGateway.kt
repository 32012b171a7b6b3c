package com.ixtabex

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * One API gateway of an environment in the app's configuration (res/raw/configs.json): where its
 * requests go ([baseUrl]) and the key they carry.
 */
@Serializable
data class ApiGateway(
    val name: String,
    val description: String = "",
    val environment: String = "",
    @SerialName("type")
    val apiType: ApiType,
    val baseUrl: String,
    val apiKey: String = "",
    /** Send [apiKey] also with an authorized user's bearer token. */
    val alwaysSendKey: Boolean = false,
)
