/*
 * Holds the configuration values that Gson fills from JSON.
 */
package com.ixtabex.module.purchase.model

import com.google.gson.annotations.SerializedName

data class Properties(
    @SerializedName("UBP2")
    val ubp2: String,
    val responseFactoryConfiguration: ResponseFactoryConfiguration
)
