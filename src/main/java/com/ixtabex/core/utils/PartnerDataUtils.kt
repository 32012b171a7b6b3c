/*
 * Holds one shared partner markets response, set from outside, and resolves a route's metadata. It
 * first finds the market for the route, then the metadata entry with the same operation type.
 */
package com.ixtabex.core.utils

import com.ixtabex.network.model.make.Metadata
import com.ixtabex.network.model.make.PartnerMarketsResponse

object PartnerDataUtils {

    var partnerMarketsResponse: PartnerMarketsResponse? = null

    @JvmStatic
    fun findMetadataForRoute(origin: String, destination: String): Metadata? {
        val route = "$origin$destination"
        val responseOperationType: String? = partnerMarketsResponse?.markets?.firstOrNull { item ->
            item.getRoute().equals(route, ignoreCase = true)
        }?.getOperationType()
        return if (responseOperationType != null) {
            partnerMarketsResponse?.metadata?.firstOrNull { item ->
                responseOperationType.equals(item.getOperationType(), ignoreCase = true)
            }
        } else {
            null
        }
    }
}
