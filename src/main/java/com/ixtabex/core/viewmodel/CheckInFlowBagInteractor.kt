/*
 * Builds the check-in flow's carry-on bag state for each flight and passenger from the bag
 * repository's carry-on options, passengers and air journeys. The repository's carry-on map is
 * copied. Default CarryOnBag entries are added for passengers that lack one, and existing entries
 * are marked sold out when the flight has too little extra inventory. The result is paired with a
 * change signal from the same options, wrapped in CarryOnBagOptions, and merged with
 * selectionMutable through SelectionCombinationBusinessCase. getCarryOnBags exposes that merged
 * LiveData, and selectionStatus maps a priority-boarding entry to a default bag choice.
 */
package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.network.model.AirJourney

class CheckInFlowBagInteractor(
    bagRepository: BagRepository2,
) : BaseBagInteractor(bagRepository), BagInteractor2 {

    /**
     * Final carry-on state returned by getCarryOnBags; it is assigned once in init, after the
     * selection has been combined in.
     */
    private val carryOnBagsState: LiveData<CarryOnBagOptions?>

    init {

        // Emits a constant value whenever the repository's carry-on options change
        val carryOnBagsChanged = bagRepository.carryOnBags.map { 0 }
        val passengers = bagRepository
            .passengers

        // Copies the incoming map into a mutable one so the pass below can add and replace
        // entries; null options give an empty map.
        val carryOnBagsExtractor = { carryOnBagOptions: CarryOnBagOptions? ->
            carryOnBagOptions?.carryOnBagMap.orEmpty().toMutableMap()
        }
        val carryOnBags = bagRepository.carryOnBags.map(carryOnBagsExtractor)
        // For each flight in the passengers map, entries keyed by (flight rph, passenger rph) are
        // created or adjusted in the copied map, which is then returned as the result.
        val carryOnBagMapBase =
            carryOnBags.zipTwo(passengers) { carryOnBagsUpdated, passengers ->
                passengers.forEach { (flightRph, journeyPassengers) ->
                    val airJourneys = bagRepository.airJourneys.value!!
                    // The journey list is read each time this runs, so air journeys must already
                    // be set in the repository; a flight with no matching journey counts as not
                    // regional.
                    val regional = isRegionalJourney(flightRph, airJourneys)
                    // Regional flights get an inventory of REGIONAL_LIMIT (7) and the others
                    // DEFAULT_LIMIT (10).
                    val limit = if (regional) REGIONAL_LIMIT else DEFAULT_LIMIT

                    // A flight whose passenger list is empty has no bags to fill in.
                    if (journeyPassengers.isEmpty()) return@forEach
                    // Only the first passenger's existing entry is consulted for the flight's
                    // remaining extra inventory.
                    val carryOnBagKey = flightRph to journeyPassengers.first().rph
                    val currentState = carryOnBagsUpdated[carryOnBagKey]
                    // Passengers of this flight without priority boarding included
                    val carryOnBagLimit = passengers[flightRph]?.count { passenger ->
                        val status = passenger.priorityBoarding
                            .filterKeys { it.rph == flightRph }.values.firstOrNull()
                        val included = status?.included == true
                        !included
                    } ?: 0

                    // No entry, or no extra value on it, means zero inventory, so any passenger
                    // without included priority boarding puts the flight over the limit.
                    val bagInventory = currentState?.inventoryExtraValue ?: 0
                    // Example: three passengers, none with included priority boarding, and an
                    // inventoryExtraValue of 2 give 3 > 2, so the existing entries below are
                    // marked sold out; with a value of 3 they are left as they are.
                    val areThereTooMuchPassengers = carryOnBagLimit > bagInventory
                    journeyPassengers.forEach { airPassenger ->
                        val key = flightRph to airPassenger.rph
                        val resultState = carryOnBagsUpdated[key]
                        // A passenger without an entry gets a default. On regional flights a small
                        // cabin bag is included and marked sold out. With no priority-boarding
                        // entry for this flight, the cabin bag is added and marked unavailable.
                        // Otherwise the flags follow whether priority boarding is included.
                        if (resultState == null) {
                            val passengerPriorityBoarding = airPassenger.priorityBoarding
                                .entries.firstOrNull { it.key.rph == flightRph }?.value
                            carryOnBagsUpdated[key] = if (regional) {
                                CarryOnBag(
                                    isCabinBagEnabled = true,
                                    isCabinBagAdded = false,
                                    isCarryOnEnabled = false,
                                    isCarryOnAdded = false,
                                    isIncluded = true, // for regional is included by default
                                    isPrePurchased = false,
                                    isSoldout = true,
                                    isRegional = true,
                                    isUnavailable = false,
                                    bagDepth = 20,
                                    bagWidth = 33,
                                    bagHeight = 48,
                                    bagInventory = limit,
                                    price = 0.0f,
                                    isEditable = true,
                                )
                            } else if (passengerPriorityBoarding == null) {
                                CarryOnBag(
                                    isCabinBagEnabled = true,
                                    isCabinBagAdded = true,
                                    isCarryOnEnabled = false,
                                    isCarryOnAdded = false,
                                    isIncluded = false,
                                    isPrePurchased = false,
                                    isSoldout = false,
                                    isRegional = false,
                                    isUnavailable = true,
                                    bagDepth = 24,
                                    bagWidth = 40,
                                    bagHeight = 55,
                                    bagInventory = limit,
                                    price = 0.0f,
                                    isEditable = true,
                                )
                            } else {
                                // Included priority boarding adds the carry-on; otherwise the
                                // cabin bag is added and stays enabled only when hasAdded() holds.
                                CarryOnBag(
                                    isCabinBagEnabled = passengerPriorityBoarding.hasAdded() &&
                                            !passengerPriorityBoarding.included,
                                    isCabinBagAdded = !passengerPriorityBoarding.included,
                                    isCarryOnEnabled = passengerPriorityBoarding.included,
                                    isCarryOnAdded = passengerPriorityBoarding.included,
                                    isIncluded = passengerPriorityBoarding.included,
                                    isPrePurchased = false,
                                    isSoldout = false,
                                    isRegional = false,
                                    isUnavailable = false,
                                    bagDepth = 24,
                                    bagWidth = 40,
                                    bagHeight = 55,
                                    bagInventory = limit,
                                    price = 0.0f,
                                    isEditable = true,
                                )
                            }
                        } else {
                            // Entries that already existed are rebuilt only when the flight is
                            // over the limit: they become sold out, pre-purchase is cleared, and
                            // carry-on flags are kept only for included bags. Entries created in
                            // this same pass are not touched here.
                            if (areThereTooMuchPassengers) {
                                carryOnBagsUpdated[key] = CarryOnBag(
                                    isCabinBagEnabled = resultState.isCabinBagEnabled,
                                    isCabinBagAdded = resultState.isCabinBagAdded,
                                    isCarryOnEnabled = resultState.isCarryOnEnabled && resultState.isIncluded,
                                    isCarryOnAdded = resultState.isCarryOnAdded && resultState.isIncluded,
                                    isIncluded = resultState.isIncluded,
                                    isPrePurchased = false,
                                    isSoldout = true,
                                    isRegional = resultState.isRegional,
                                    isUnavailable = resultState.isUnavailable,
                                    bagDepth = resultState.bagDepth,
                                    bagWidth = resultState.bagWidth,
                                    bagHeight = resultState.bagHeight,
                                    bagInventory = resultState.bagInventory,
                                    price = resultState.price,
                                    inventoryExtraValue = resultState.inventoryExtraValue,
                                    isEditable = true,
                                )
                            }
                        }
                    }
                }
                carryOnBagsUpdated
            }

        // The Int from the change signal carries no data and is ignored.
        val carryOnBagsStateFactory =
            { carryOnBagsUpdated: Map<Pair<String, String>, CarryOnBag>, _: Int ->
                CarryOnBagOptions(carryOnBagsUpdated)
            }
        val carryOnBagState = carryOnBagMapBase.zipTwo(carryOnBagsChanged, carryOnBagsStateFactory)

        // Applies the user's per-bag selection from selectionMutable on top of the computed state.
        carryOnBagsState =
            carryOnBagState.combineTwo(selectionMutable, SelectionCombinationBusinessCase())
        // Check-in starts with the split flag off.
        splitFlagMutable.value = false
    }

    private fun isRegionalJourney(rph: String, airJourneys: List<AirJourney>): Boolean {
        return airJourneys.firstOrNull { it.rph == rph }?.isRegional ?: false
    }

    override fun getCarryOnBags(): LiveData<CarryOnBagOptions?> =
        carryOnBagsState

    /**
     * A priority-boarding entry with something added selects the carry-on; null, or nothing added,
     * falls back to the cabin bag.
     */
    override fun selectionStatus(priorityBoarding: AddedPriorityBoarding?): BagSelectionType {
        return if (priorityBoarding != null && priorityBoarding.hasAdded()) {
            BagSelectionType.CARRY_ON
        } else {
            BagSelectionType.CABIN_BAG
        }
    }

    companion object {
        private const val DEFAULT_LIMIT = 10
        /**
         * Regional flights allow three fewer bags than the default, which is 7.
         */
        private const val REGIONAL_LIMIT = DEFAULT_LIMIT - 3
    }
}
