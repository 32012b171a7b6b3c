package com.ixtabex.module.flightLiveUpdates.domain.usecase

import android.net.Uri
import com.ixtabex.module.flightLiveUpdates.domain.repository.FlightLiveUpdatesRepository
import javax.inject.Inject

private const val ARG_FLIGHT_NUMBER = "flightNumber"
private const val ARG_DEPARTURE_DATE = "date"
private const val MOBILE = "mobile"

/**
 * Use Case that handles the retrieval of flight live updates URL with the use of flightNumber and departureDate
 */
class GetLiveUpdatesURLForFlightUseCase @Inject constructor(private val repository: FlightLiveUpdatesRepository) {

    /**
     * Appends flightNumber, date and mobile=true to the repository base URL; appendQueryParameter
     * encodes values, so callers pass them raw.
     */
    operator fun invoke(flightNumber: String, departureDate: String) =
        Uri.parse(repository.getFlightLiveUpdateUrl())
            .buildUpon()
            .appendQueryParameter(ARG_FLIGHT_NUMBER, flightNumber)
            .appendQueryParameter(ARG_DEPARTURE_DATE, departureDate)
            .appendQueryParameter(MOBILE, "true")
            .build()
            .toString()
}
