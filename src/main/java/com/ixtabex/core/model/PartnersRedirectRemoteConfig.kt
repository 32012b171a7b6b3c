/*
 * Holds Gson-parsed prompt texts; every field is nullable, and the two cta fields map from
 * snake_case keys.
 */
package com.ixtabex.core.model

import com.google.gson.annotations.SerializedName

data class PartnersRedirectRemoteConfig(
    val title: String?,
    val header: String?,
    val text: String?,
    @SerializedName("cta_positive")
    val ctaPositive: String?,
    @SerializedName("cta_negative")
    val ctaNegative: String?,
)
