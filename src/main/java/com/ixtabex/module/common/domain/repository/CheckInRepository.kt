package com.ixtabex.module.common.domain.repository

import com.ixtabex.module.common.Resource
import com.ixtabex.network.model.AirCheckInRequest
import com.ixtabex.network.model.AirCheckInResponse
import kotlinx.coroutines.flow.Flow

/**
 * Implementations report success or failure through Resource values rather than throwing.
 */
interface CheckInRepository {
    /**
     * Makes an air check-in request.
     *
     * @param request The check-in request
     * @return Flow emitting the check-in result
     */
    fun makeAirCheckInRequest(
        request: AirCheckInRequest
    ): Flow<Resource<AirCheckInResponse>>
}
