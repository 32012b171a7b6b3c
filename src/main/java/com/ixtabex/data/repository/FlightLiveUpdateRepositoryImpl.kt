/*
 * Builds the flight-status URL by appending a fixed path and a trailing ? to the host read from
 * ConfigsProvider on each call.
 */
package com.ixtabex.data.repository

import com.ixtabex.ConfigsProvider
import com.ixtabex.module.flightLiveUpdates.domain.repository.FlightLiveUpdatesRepository

class FlightLiveUpdateRepositoryImpl : FlightLiveUpdatesRepository {

    override fun getFlightLiveUpdateUrl(): String =
        ConfigsProvider.getConfigs().getHostConfig().nearFormHost + "flight-status?"
}
