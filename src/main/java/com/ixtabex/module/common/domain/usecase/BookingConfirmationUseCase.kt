/*
 * Confirms a booking by correlation id and caches the result as a trip, reporting progress as a
 * flow: Loading first, then Success with no data, or Error.
 */
package com.ixtabex.module.common.domain.usecase

import app.cache.convert.ConfirmationToTripMapper
import com.ixtabex.core.utils.CacheHelper
import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.domain.repository.BookingRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class BookingConfirmationUseCase @Inject constructor(
    private val bookingRepository: BookingRepository
) {
    operator fun invoke(correlationId: String?): Flow<Resource<Nothing>> = flow {
        emit(Resource.Loading)

        // A failure in confirming, mapping or caching skips the remaining steps and is emitted as
        // Error, so collectors never see the exception thrown.
        try {
            val confirmationData = bookingRepository.confirmBooking(correlationId)

            val mapper = ConfirmationToTripMapper()
            val trip = mapper.convert(confirmationData)

            CacheHelper.getInstance().saveTrip(trip, true)

            emit(Resource.Success())
        } catch (e: Exception) {
            emit(Resource.Error(e))
        }
    }
}
