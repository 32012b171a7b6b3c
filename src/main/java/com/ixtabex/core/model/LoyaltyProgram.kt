/*
 * Loyalty program entry whose name, code and regex Gson maps from same-named JSON keys.
 */
package com.ixtabex.core.model

import com.google.gson.annotations.SerializedName

data class LoyaltyProgram constructor(
    @SerializedName("name") val name: String,
    @SerializedName("code") val code: String,
    @SerializedName("regex") val regex: String
)
