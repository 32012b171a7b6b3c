/*
 * Gson model that maps the transactionToken field of the authentication response.
 */
package com.brivabex.zalladex.data.sandbox.models

import com.google.gson.annotations.SerializedName

internal data class SandboxAuthenticationResponseDto(
    @SerializedName("transactionToken")
    val transactionToken: String
)
