package com.ixtabex.module.flightLiveUpdates.domain.usecase

import android.net.Uri
import com.ixtabex.module.flightLiveUpdates.domain.repository.FlightLiveUpdatesRepository
import javax.inject.Inject

private const val ARG_PNR = "pnr"
private const val ARG_NAME = "name"
private const val ARG_ROUTE_INDEX = "routeIndex"
private const val MOBILE = "mobile"

/**
 * Use Case that handles the retrieval of flight live updates URL with the use of pnr, name and routeIndex
 */
class GetLiveUpdatesURLWithPnrForFlightUseCase @Inject constructor(private val repository: FlightLiveUpdatesRepository) {

    /**
     * Appends pnr, name, routeIndex and mobile=true to the base URL; values are encoded by
     * appendQueryParameter, so names with spaces are passed as-is.
     */
    operator fun invoke(pnr: String, name: String, routeIndex: String) = Uri.parse(repository.getFlightLiveUpdateUrl())
        .buildUpon()
        .appendQueryParameter(ARG_PNR, pnr)
        .appendQueryParameter(ARG_NAME, name)
        .appendQueryParameter(ARG_ROUTE_INDEX, routeIndex)
        .appendQueryParameter(MOBILE, "true")
        .build()
        .toString()
}
