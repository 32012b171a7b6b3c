/*
 * Contract for a fixed-fare flight search that turns a FlexBody into a stream of
 * FixResponseWrapper results.
 */
package com.ixtabex.module.flightSearchResult.domain.repository

import com.ixtabex.module.flightSearchResult.model.FixResponseWrapper
import com.ixtabex.shopping.model.flex.FlexBody
import kotlinx.coroutines.flow.Flow

interface FixedFlightSearchResultRepository {

    fun getFlightsFixedSearch(flexBody: FlexBody): Flow<FixResponseWrapper>
}
