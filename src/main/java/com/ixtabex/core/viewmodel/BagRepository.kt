package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Bag
import com.ixtabex.search.model.BagItemHolder
import com.ixtabex.search.model.details.Passenger

/**
 * Bags of one booking: the journeys, the bag offers per flight and passenger, the passengers per
 * journey rph, and the calls that keep the chosen bags in the booking (applyBagSelections) or send
 * them (sendBags).
 */
interface BagRepository {
    val airJourneys: LiveData<List<AirJourney>>
    val bagItems: LiveData<List<BagItemHolder>>
    /**
     * The currency symbol of the booking.
     */
    val currency: LiveData<String>
    val isGDS: LiveData<Boolean?>
    /**
     * Passengers keyed by journey rph.
     */
    val passengers: LiveData<Map<String, List<Passenger>>>

    /**
     * Writes the chosen bags and priority boarding into the booking's passengers. With singleBag
     * each bag belongs to its own journey; otherwise a passenger's bag is set on every journey.
     */
    fun applyBagSelections(
        checkedBags: Map<BagIdentifier, Bag?>,
        priorityBoarding: Map<Pair<String, String>, AddedPriorityBoarding?>,
        singleBag: Boolean
    )

    /**
     * Sends the chosen bags and priority boarding; splitByFlight sends priority boarding per
     * journey instead of for the first one only.
     */
    fun sendBags(
        checkedBags: Map<BagIdentifier, Bag?>,
        priorityBoarding: Map<Pair<String, String>, AddedPriorityBoarding?>,
        splitByFlight: Boolean,
        callback: ServiceLoadListener<String>,
    )
}
