/*
 * Holds a tokenization reply; each SerializedName annotation binds a field to its capitalized JSON
 * key, such as Token.
 */
package com.ixtabex.network.model.tokenex

import com.google.gson.annotations.SerializedName

data class TokenizeResponse(
    @SerializedName("Error")
    val error: String,
    @SerializedName("Success")
    val success: Boolean,
    @SerializedName("ReferenceNumber")
    val referenceNumber: String,
    @SerializedName("Token")
    val token: String,
    @SerializedName("TokenHMAC")
    val tokenHMAC: String
)
