/*
 * Serializable value holding a client id, domain and scheme, with no logic.
 */
package com.ixtabex

import kotlinx.serialization.Serializable

@Serializable
data class Auth0(
    val clientId: String,
    val domain: String,
    val scheme: String,
)
