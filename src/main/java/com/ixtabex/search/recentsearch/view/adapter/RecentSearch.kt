/*
 * One recent search, held as strings; passengerCount and deeplink are var so the view model can
 * rewrite them in place.
 */
package com.ixtabex.search.recentsearch.view.adapter

import androidx.annotation.Keep

@Keep
data class RecentSearch(
    val order: String,
    val origin: String,
    val flightType: String,
    val originIATA: String,
    val destination: String,
    val destinationIATA: String,
    val startDate: String,
    val endDate: String?,
    var passengerCount: String,
    var deeplink: String
)
