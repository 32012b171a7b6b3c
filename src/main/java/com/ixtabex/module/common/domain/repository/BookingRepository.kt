/*
 * Declares a suspending booking confirmation returning nullable confirmation data; may throw
 * IOException.
 */
package com.ixtabex.module.common.domain.repository

import com.ixtabex.network.model.ConfirmationData
import java.io.IOException

interface BookingRepository {
    @Throws(IOException::class)
    suspend fun confirmBooking(correlationId: String?): ConfirmationData?
}
