/*
 * Runs a flight change for a booking as a flow that emits Loading and then one Success or Error.
 * The sessionTimedOut flag picks the path. On timeout, the dashboard is reloaded for the surname
 * and PNR before the change runs. Otherwise, the availability flag in likeToDoInfo decides whether
 * the change runs. Both paths send the same PNR, origin, destination and email, taken from
 * bookingReferenceInfo and contactInfo.
 */
package com.ixtabex.module.myTripDetails.domain.usecase

import com.ixtabex.data.repository.ChangeFlightResponses
import com.ixtabex.module.common.Resource
import com.ixtabex.module.myTripDetails.domain.repository.ChangeFlightRepository
import com.ixtabex.module.myTripDetails.domain.repository.ManageDashboardRepository
import com.ixtabex.network.model.trips.BookingReferenceInfo
import com.ixtabex.network.model.trips.ContactInfo
import com.ixtabex.network.model.trips.LikeToDoInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject

class ChangeFlightUseCase @Inject constructor(
    private val changeFlightRepository: ChangeFlightRepository,
    private val manageDashboardRepository: ManageDashboardRepository
) {
    operator fun invoke(
        surname: String,
        pnr: String,
        contactInfo: ContactInfo,
        bookingReferenceInfo: BookingReferenceInfo,
        likeToDoInfo: LikeToDoInfo,
        sessionTimedOut: Boolean
    ): Flow<Resource<ChangeFlightResponses>> =
        flow {

            emit(Resource.Loading)
            // Every branch and any caught exception end up in this single value, so exactly one
            // result follows Loading.
            val result: Resource<ChangeFlightResponses> = try {
                if (sessionTimedOut) {
                    // After a timeout the dashboard is reloaded and availability is not rechecked
                    manageDashboardRepository.executeManageDashboard(surname = surname, pnr = pnr)
                    // Reached only if the dashboard reload did not throw.
                    Resource.Success(
                        changeFlightRepository.executeChangeFlight(
                            bookingReferenceInfo.pnr,
                            bookingReferenceInfo.origin,
                            bookingReferenceInfo.destination,
                            contactInfo.emailAddress
                        )
                    )
                } else if (!likeToDoInfo.isChangeFlightAvailable) {
                    // Returned as an Error rather than thrown, so no repository is called and the
                    // catch below is not involved.
                    Resource.Error(ChangeFlightUnavailableException())
                } else {
                    Resource.Success(
                        changeFlightRepository.executeChangeFlight(
                            bookingReferenceInfo.pnr,
                            bookingReferenceInfo.origin,
                            bookingReferenceInfo.destination,
                            contactInfo.emailAddress
                        )
                    )
                }
            } catch (e: Exception) {
                // Covers failures from the dashboard reload or from either change call.
                Resource.Error(e)
            }
            emit(result)
        }
}
