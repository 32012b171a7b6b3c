/*
 * Describes a click_tracker click event whose parameters come from cached trip legs.
 * getClickEventParams starts from the parent ClickEvent bundle and adds click_element. It then
 * adds each string pair from buildEventParams: one airportPairL<n> entry per leg, a tripType and a
 * pipe-joined flightNumber list.
 */
package com.ixtabex.core.utils.analytics

import android.os.Bundle
import com.ixtabex.core.model.CacheLeg
import com.ixtabex.trips.utils.TripListManager
import java.util.Calendar

data class NearFormClickEvent(
    val clickElement: String,
    val screenName: String,
    val cacheLegs: List<CacheLeg>?,
) : ClickEvent("click_tracker", screenName) {

    companion object {
        /**
         * Added to the zero-based leg index, so keys start at airportPairL1.
         */
        private const val PAIR_ARG_COUNT = 1
        private const val AIRPORT_PAIR_FORMAT = "airportPairL%s"

        const val ONEWAY_TRIP = "ONEWAY"
        const val RETURN_TRIP = "RETURN"

        const val TRIP_TYPE_KEY = "tripType"
        const val FLIGHT_NUMBER_KEY = "flightNumber"

        const val VIEW_LIVE_UPDATE_BUTTON = "view_live_update_btn"
    }

    override fun getClickEventParams(): Bundle {
        val bundle = super.getClickEventParams()
        bundle.putString("click_element", clickElement)

        // loop all the params and add to the bundle
        buildEventParams().forEach {
            bundle.putString(it.first, it.second)
        }

        return bundle
    }

    /*
        trip type will be decided
        if legs.size > 1 -> return trip
        otherwise single trip

        airport pair will be joined with -
     */
    private fun buildEventParams(): List<Pair<String, String>> {
        val paramList = arrayListOf<Pair<String, String>>()

        val legList = mutableListOf<String>()

        // legs are taken in reverse order once the first leg lies in the past
        val remainingLegs = cacheLegs?.firstOrNull()?.let { leg ->
            if ((TripListManager.getLegArrivalDate(leg)?.time ?: 0L) < Calendar.getInstance().timeInMillis) {
                cacheLegs.reversed()
            } else {
                cacheLegs
            }
        }.orEmpty()

        remainingLegs.forEachIndexed { index, leg ->
            val paramKey =
                AIRPORT_PAIR_FORMAT.format(PAIR_ARG_COUNT.plus(index))
            val paramValue =
                "${leg.cacheSegments.firstOrNull()?.originCode}-${leg.cacheSegments.lastOrNull()?.destinationCode}"
            paramList.add(Pair(paramKey, paramValue))

            // Only the leg now at index 0 supplies flight numbers. For example, past LHR-JFK then
            // JFK-LHR are reversed, giving airportPairL1 JFK-LHR and flight numbers such as
            // XY100|XY200 from JFK-LHR.
            if (index == 0) {
                leg.cacheSegments.forEach {
                    legList.add("${it.airlineCode}${it.airlineFlightNumber}")
                }
            }
        }

        // No legs also counts as ONEWAY, with an empty flightNumber value.
        val tripType = if (remainingLegs.size > 1) {
            RETURN_TRIP
        } else {
            ONEWAY_TRIP
        }

        paramList.add(Pair(TRIP_TYPE_KEY, tripType))

        val flightList = legList.joinToString("|")

        paramList.add(
            Pair(FLIGHT_NUMBER_KEY, flightList)
        )

        return paramList
    }
}
