package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.network.model.Bag

/**
 * State of the bag choice for every flight and passenger: the offers with the chosen one, the
 * carry-on options, the passengers and flights shown, and the validation before sending.
 */
interface BagInteractor {
    /**
     * True while the bags are sent.
     */
    val loadingState: LiveData<Boolean>
    /**
     * One event per send: true when the bags were accepted.
     */
    val loadingEvent: LiveData<SingleUseValue<Boolean>>
    val bags: LiveData<Map<BagIdentifier, List<BagSelection>>>
    val currency: LiveData<String>
    val summary: LiveData<FlightsInfo>
    /**
     * The flight and passenger rph a send stopped at because nothing was chosen for them.
     */
    val errorNotifications: LiveData<SingleUseValue<Pair<String, String>>>
    val selectionError: LiveData<ValidationError?>
    /**
     * Passengers keyed by flight rph.
     */
    val passengerDetails: LiveData<Map<String, List<PassengerBagInfo2>>?>
    val carryOnBags: LiveData<CarryOnBagOptions?>
    /**
     * GDS bookings cannot change the carry-on.
     */
    val isCarryOnRestricted: Boolean

    fun setSelection(flightRph: String, passengerRph: String, selectionStatus: BagSelectionType)

    fun selectBag(flightRph: String, passengerRph: String, bag: Bag)

    /**
     * Validates the choice and sends it.
     */
    fun refreshBags()
}
