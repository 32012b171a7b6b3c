/*
 * Keeps a set of pending lounge updates keyed by lounge code and publishes each change, with the
 * pending count, through a state flow. sendLoungeUpdateData toggles entries in and out of that
 * set. updateLounge sends every pending entry to the API as a LoungeRequest and then empties the
 * set. resetLoungeData empties the set and also sets the flow back to null.
 */
package com.ixtabex.data.repository

import com.ixtabex.data.remote.api.TravelExtrasApiService
import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeUpdateData
import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeUpdateDataChanges
import com.ixtabex.module.travelExtrasLounge.domain.repository.TravelExtrasLoungeRepository
import com.ixtabex.network.model.LoungeRequest

import java.util.HashMap

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

class TravelExtrasLoungeRepositoryImpl @Inject constructor(
    private val travelExtrasApiService: TravelExtrasApiService
) : TravelExtrasLoungeRepository {

    /**
     * Keying by code is what lets a second send for the same lounge find and drop the first; the
     * map is swapped for a new one rather than cleared.
     */
    private var _loungeUpdateDataList: MutableMap<String, LoungeUpdateData> = HashMap()

    private val _loungeUpdateDataChanges = MutableStateFlow<LoungeUpdateDataChanges?>(null)

    override val loungeUpdateDataChanges: StateFlow<LoungeUpdateDataChanges?> =
        _loungeUpdateDataChanges.asStateFlow()

    override fun resetLoungeData() {
        _loungeUpdateDataList = HashMap()
        val loungeUpdateDataChanges = null
        // A null value tells observers that nothing is pending and no change has been made.
        _loungeUpdateDataChanges.value = loungeUpdateDataChanges
    }

    override fun sendLoungeUpdateData(loungeUpdateData: LoungeUpdateData) {
        // Sending a lounge that is already pending takes it back out
        if (_loungeUpdateDataList.containsKey(loungeUpdateData.code)) {
            _loungeUpdateDataList.remove(loungeUpdateData.code)
        } else {
            _loungeUpdateDataList[loungeUpdateData.code] = loungeUpdateData
        }
        // This emits on both add and remove, with the size after the toggle: two sends with the
        // same code give counts 1 and then 0.
        _loungeUpdateDataChanges.value =
            LoungeUpdateDataChanges(loungeUpdateData, _loungeUpdateDataList.size)
    }

    override suspend fun updateLounge() {
        // Calls run one after another in HashMap order. If one throws, the loop stops and the map
        // is not replaced, so entries already sent stay pending.
        for ((_, value) in _loungeUpdateDataList) {
            travelExtrasApiService.updateLounge(
                LoungeRequest(
                    value.action,
                    value.code,
                    value.cost
                )
            )
        }
        // The flow is not reset here, so the last change and count stay visible until
        // resetLoungeData is called.
        _loungeUpdateDataList = HashMap()
    }
}
