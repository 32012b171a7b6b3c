/*
 * Pairs a required UBP2 string with a nested, non-null ResponseFactoryConfiguration.
 */
package com.ixtabex.network.model.trips

data class Properties(
    val UBP2: String,
    val responseFactoryConfiguration: ResponseFactoryConfiguration
)
