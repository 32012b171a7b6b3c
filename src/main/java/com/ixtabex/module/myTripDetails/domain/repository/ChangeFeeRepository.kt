/*
 * Declares a suspending change-fee lookup keyed by a long-haul flag, returning a nullable string.
 */
package com.ixtabex.module.myTripDetails.domain.repository

import java.io.IOException

interface ChangeFeeRepository {
    @Throws(IOException::class)
    suspend fun getChangeFee(isLongHaul: Boolean): String?
}
