/*
 * Response holding a non-null list of Datum entries from the bags package.
 */
package com.ixtabex.network.model

import com.ixtabex.network.model.bags.Datum

data class RequestSeatMapResponse(
    val data: List<Datum>
)
