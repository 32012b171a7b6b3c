/*
 * Contract for lounge data: callers push LoungeUpdateData, observe LoungeUpdateDataChanges through
 * a nullable StateFlow, run a suspending update and reset the stored data.
 */
package com.ixtabex.module.travelExtrasLounge.domain.repository

import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeUpdateData
import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeUpdateDataChanges
import kotlinx.coroutines.flow.StateFlow

interface TravelExtrasLoungeRepository {

    fun resetLoungeData()

    fun sendLoungeUpdateData(loungeUpdateData: LoungeUpdateData)

    suspend fun updateLounge()

    val loungeUpdateDataChanges: StateFlow<LoungeUpdateDataChanges?>
}
