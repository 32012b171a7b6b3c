/*
 * Bundles trips, currency, minimum price as text and discount flags for a results view;
 * hasDiscountsOnAllFlights defaults to false.
 */
package com.ixtabex.module.flightSearchResult.model

import com.ixtabex.core.model.TripInfo

data class FixedResultViewInfoData(
    val tripInfoList: List<TripInfo>?,
    val currency: String,
    val minimumPrice: String,
    val hasFareDiscount: Boolean,
    val hasDiscountsOnAllFlights: Boolean = false
)
