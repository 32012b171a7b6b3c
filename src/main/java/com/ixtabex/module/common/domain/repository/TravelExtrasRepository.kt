/*
 * Declares a suspending removal of ancillaries that returns the raw response body.
 */
package com.ixtabex.module.common.domain.repository

import com.ixtabex.network.model.RemoveAncillariesRequest
import okhttp3.ResponseBody

interface TravelExtrasRepository {
    suspend fun removeAncillary(removeAncillariesRequest: RemoveAncillariesRequest): ResponseBody
}
