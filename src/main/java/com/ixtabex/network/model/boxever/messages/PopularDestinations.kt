/*
 * Describes a popular-destinations search message. Its identifier, point of sale and currency
 * default to fixed values, and its client key is read from the environment configuration when the
 * message is built.
 */
package com.ixtabex.network.model.boxever.messages

import com.ixtabex.ConfigsProvider
import com.ixtabex.network.model.boxever.BoxeverPage
import com.ixtabex.network.model.boxever.MessageType

// The base message is always sent with "EUR", whatever currencyCode holds.
data class PopularDestinations(
    val friendlyId: String = "mobilehp_popdest",
    val clientKey: String = ConfigsProvider.getConfigs().getEnvironmentConfig().boxeverClientId,
    val pointOfSale: String = "ixtabex.com",
    val currencyCode: String = "EUR",
    val params: Params
    ) : BoxeverMessage(MessageType.SEARCH, "EUR", BoxeverPage.FLIGHT_POPULAR_DESTINATIONS) {

    /**
     * Inside this class, this nested Params takes the place of the package-level one.
     */
    data class Params(val nearestAirport: String)
}
