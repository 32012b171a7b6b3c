/*
 * Contract for loading fare information as a FareInfoData.
 */
package com.ixtabex.module.flightSearchResult.domain.repository

import com.ixtabex.module.flightSearchResult.model.FareInfoData

interface FareInfoRepository {
    suspend fun getFareInfo(): FareInfoData
}
