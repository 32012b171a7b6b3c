/*
 * Builds a promotional-tile search message that takes the package-level Params and, unlike its
 * sibling messages, passes its own currencyCode to the base message.
 */
package com.ixtabex.network.model.boxever.messages

import com.ixtabex.ConfigsProvider
import com.ixtabex.network.model.boxever.BoxeverPage
import com.ixtabex.network.model.boxever.MessageType

/**
 * friendlyId defaults to the promotions page code, the same page given to the base.
 */
data class PromotionalTileMessage(
    val friendlyId: String = BoxeverPage.FLIGHT_PROMOTIONS.code,
    val clientKey: String = ConfigsProvider.getConfigs().getEnvironmentConfig().boxeverClientId,
    val pointOfSale: String = "ixtabex.com",
    val currencyCode: String = "EUR",
    val params: Params
) : BoxeverMessage(MessageType.SEARCH, currencyCode, BoxeverPage.FLIGHT_PROMOTIONS)
