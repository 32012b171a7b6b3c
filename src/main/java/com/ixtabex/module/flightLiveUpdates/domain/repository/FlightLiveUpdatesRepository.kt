/*
 * Supplies the base web address that every live updates link starts from.
 */
package com.ixtabex.module.flightLiveUpdates.domain.repository

interface FlightLiveUpdatesRepository {
    fun getFlightLiveUpdateUrl(): String
}
