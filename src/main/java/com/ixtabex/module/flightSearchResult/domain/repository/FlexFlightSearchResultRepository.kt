/*
 * Contract for a flex flight search whose suspend call returns a flow of possibly null FlexData.
 */
package com.ixtabex.module.flightSearchResult.domain.repository

import com.ixtabex.shopping.model.flex.FlexBody
import com.ixtabex.shopping.model.flex.FlexData
import kotlinx.coroutines.flow.Flow

interface FlexFlightSearchResultRepository {

    suspend fun getFlightsFlexSearch(flexBody: FlexBody): Flow<FlexData?>
}
