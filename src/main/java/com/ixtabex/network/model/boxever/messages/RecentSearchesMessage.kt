/*
 * Describes a recent-searches search message whose fields have no defaults and so must all be
 * supplied.
 */
package com.ixtabex.network.model.boxever.messages

import com.ixtabex.network.model.boxever.BoxeverPage
import com.ixtabex.network.model.boxever.MessageType

/**
 * The base message gets "EUR" whatever value currencyCode holds.
 */
data class RecentSearchesMessage(
    val friendlyId: String,
    val clientKey: String,
    val pointOfSale: String,
    val currencyCode: String
) : BoxeverMessage(MessageType.SEARCH, "EUR", BoxeverPage.FLIGHT_RECENT_SEARCHES)
