/*
 * Carries one token string that kotlinx serialization can encode and decode.
 */
package com.ixtabex.module.purchase.model

import kotlinx.serialization.Serializable

@Serializable
data class JwtDataToken(val token: String)
