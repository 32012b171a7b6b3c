/*
 * Describes one lounge product by title and description, with a Float price tagged by currency and
 * a list of passengers.
 */
package com.ixtabex.module.travelExtrasLounge.domain.data

import com.ixtabex.network.model.travelextra.Passenger

data class LoungeItemData(
    val productTitle: String,
    val productDescription: String,
    val currency: String,
    val price: Float,
    val passengers: List<Passenger>
)
