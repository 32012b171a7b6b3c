/*
 * Holds one popular route: origin and destination with their IATA codes, plus image, deep link and
 * order.
 */
package com.ixtabex.home.destinations.model

import androidx.annotation.Keep

@Keep
data class PopularDestination(
        val order: String,
        val originIATA: String,
        val origin: String,
        val destinationIATA: String,
        val destination: String,
        val image: String,
        val deeplink: String,
)
