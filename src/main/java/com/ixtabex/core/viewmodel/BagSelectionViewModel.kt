/*
 * Turns repository LiveData into per-journey, per-passenger carry-on options for a bag selection
 * screen. Four repository streams go through PriorityCombinationCalculator, which builds a map of
 * CarryOnBag cells keyed by (journey rph, passenger rph); that map is then merged with the current
 * selection. The init block wires forever-observers on priority boarding: each emission recomputes
 * the split flag, asks the repository to reload the trip summary, and clears the loading flag. The
 * small function objects are the mapping and combining steps used by these chains.
 */
package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.utils.combineFour
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.network.model.PriorityBoardingStateEnum
import com.ixtabex.network.model.bags.BagsOnSegmentsList
import com.ixtabex.network.model.travelextra.CabinBagsOnSegment
import com.ixtabex.network.model.travelextra.PriorityBoardingPax
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse
import java.util.HashMap

/**
 * Bag selection state driven by [BagSelectionRepository].
 *
 * Per-passenger × per-journey carry-on UI options come out of [bagUiState], which
 * combines (tripSummaryResponse, priorityBoarding, travelEssentials, split-flag) via
 * combineFour and then the selection via combineTwo.
 */
class BagSelectionViewModel(
    bagRepository: MakeFlowBagRepository
) : BaseBagInteractor(bagRepository),
    BagSelectionContract {

    private val repository: MakeFlowBagRepository = bagRepository

    /**
     * Exposes the repository's LiveData as is, with no mapping.
     */
    override val tripSummary: LiveData<TripSummary> =
        repository.tripSummary

    override fun getCarryOnBags() = carryOnBags
    /**
     * The four sources are handed to PriorityCombinationCalculator, and its result is merged with
     * selectionMutable through SelectionCombinationBusinessCase.
     */
    private val carryOnBags: LiveData<CarryOnBagOptions?> =
        combineFour(
            repository.tripSummaryResponse,
            repository.priorityBoarding,
            repository.travelEssentials,
            splitFlag,
            PriorityCombinationCalculator(repository)
        ).combineTwo(selectionMutable, SelectionCombinationBusinessCase())

    init {
        // Trigger the initial fetch.
        repository.initializePriorityBoarding()
        // Flag is set when the first two segments differ in priority boarding state
        // or when the flights mix regional and non-regional ones.
        val apiFlag = repository.travelEssentials.map(FlightListFlattener)
            .map(RegionalFlagsDistinctCheck)
        // SegmentStateChangeCheck is paired with apiFlag through zipTwo, and the two are ORed. For
        // example, segment states INCLUDED then SELECTED give true even when no flight is
        // regional.
        repository.priorityBoarding
            .map(SegmentStateChangeCheck)
            .zipTwo(apiFlag, BooleanOrCombiner)
            .observeForever { splitFlagMutable.value = it }
        // Refresh the repository on every priority boarding update.
        repository.priorityBoarding.observeForever {
            // Runs on every priority boarding emission, so each new priority boarding value
            // triggers a fresh trip summary load.
            repository.initializeTripSummary()
        }
        // Loading ends once priority boarding data arrives.
        loadingMutable.value = true
        // loadingMutable is set to true before this observer is attached. If priorityBoarding
        // already holds a value, observeForever delivers it at once and loading goes straight back
        // to false.
        repository.priorityBoarding.observeForever {
            loadingMutable.value = false
        }
    }

    /**
     * Reset only reloads passengers; the selection and priority boarding data are left as they
     * are.
     */
    override fun reset() {
        repository.refreshPassengers()
    }

    // ----------------------------------------------------------------
    // Functions used by the LiveData combinations above.
    // ----------------------------------------------------------------

    private object SegmentStateChangeCheck : (
        com.ixtabex.network.model.travelextra.PriorityBoardingV2?
    ) -> Boolean {
        /**
         * Compares only the first two priority boarding segments; any later segments are ignored.
         */
        override fun invoke(data: com.ixtabex.network.model.travelextra.PriorityBoardingV2?): Boolean {
            val firstSegmentState =
                data?.cabinBagsOnSegmentsList?.firstOrNull()?.flight?.segmentState
            val secondSegmentState =
                data?.cabinBagsOnSegmentsList?.getOrNull(1)?.flight?.segmentState
            // False for null data or fewer than two segments. A null first state against a
            // non-null second state counts as a change.
            return secondSegmentState != null && firstSegmentState != secondSegmentState
        }
    }

    private object BooleanOrCombiner : (Boolean, Boolean) -> Boolean {
        override fun invoke(p1: Boolean, p2: Boolean) = p1 || p2
    }

    private object FlightListFlattener : (
        com.ixtabex.network.model.bags.Datum?
    ) -> List<com.ixtabex.network.model.bags.FlightList> {
        /**
         * A null datum yields an empty list, so the regional check below sees no flights.
         */
        override fun invoke(datum: com.ixtabex.network.model.bags.Datum?) =
            datum?.bagsOnSegmentsList.orEmpty().flatMap { it.flightList }
    }

    private object RegionalFlagsDistinctCheck : (
        List<com.ixtabex.network.model.bags.FlightList>
    ) -> Boolean {
        /**
         * True only when both regional and non-regional flights are present; an empty or uniform
         * list gives false.
         */
        override fun invoke(flightLists: List<com.ixtabex.network.model.bags.FlightList>) =
            flightLists.distinctBy { it.regional }.size > 1
    }

    /**
     * Builds [CarryOnBag] entries keyed by `Pair(rph, paxRph)` — per (journey, pax)
     * cell — from tripSummaryResponse, priorityBoarding, datum and splitFlag.
     * Cells not set that way are then filled from the priority boarding segments.
     */
    private class PriorityCombinationCalculator(
        val bagRepository: BagRepository
    ) : (
        TripSummaryResponse?,
        com.ixtabex.network.model.travelextra.PriorityBoardingV2?,
        com.ixtabex.network.model.bags.Datum?,
        Boolean?
    ) -> CarryOnBagOptions? {

        /**
         * travelSummary and splitSource are received but not read here. The result depends only on
         * the priority and bag data plus the repository's current journeys and passengers.
         */
        override fun invoke(
            travelSummary: TripSummaryResponse?,
            prioritySource: com.ixtabex.network.model.travelextra.PriorityBoardingV2?,
            bagsSource: com.ixtabex.network.model.bags.Datum?,
            splitSource: Boolean?
        ): CarryOnBagOptions? {

            // Without bag data there is no options object at all, even if priority boarding data
            // exists.
            if (bagsSource == null) {
                return null
            }

            // Each key is Pair(journey rph, passenger rph). The first pass sets each cell at most
            // once; the second pass only fills keys that are still absent.
            val map = HashMap<Pair<String, String>, CarryOnBag>()
            val flights = bagsSource.bagsOnSegmentsList
            // Read as a current value rather than combined as a source. A change to airJourneys
            // alone does not recompute this map. When it is null, only the second pass adds cells.
            val journeys = bagRepository.airJourneys.value

            journeys?.forEach { journey ->
                val journeyRph: String = journey.rph
                val paxList = prioritySource
                    ?.cabinBagsOnSegmentsList
                    ?.firstOrNull {
                        it.isMatch(
                            rph = journeyRph,
                            state = PriorityBoardingStateEnum.INCLUDED
                        )
                    }
                // Despite its name, this is true when this journey has a segment in INCLUDED
                // state. That makes every passenger on the journey fall into the included branch
                // below.
                val isPaxListEmpty = paxList != null
                // True when this journey has a segment in SELECTED state.
                val inCluded = prioritySource
                    ?.cabinBagsOnSegmentsList
                    ?.firstOrNull {
                        it.isMatch(
                            rph = journeyRph,
                            state = PriorityBoardingStateEnum.SELECTED
                        )
                    } != null

                val isRegional = findRegionalFlag(flights, journey)
                // Regional journeys cap inventory at 7 per passenger, others at 10. The second
                // pass always uses 10.
                val maxPerPassenger = if (isRegional) 7 else 10

                val passengerList = bagRepository.passengers.value
                    ?.get(journeyRph)
                    .orEmpty()
                passengerList.forEach { pax ->
                    val passengerRph: String = pax.rph

                    // Regional cells skip all priority boarding checks. They get a fixed,
                    // non-editable included bag of 20x33x48, and return@forEach moves on to the
                    // next passenger.
                    if (isRegional) {
                        val carryBag = CarryOnBag(
                            isCabinBagEnabled = true,
                            isCabinBagAdded = false,
                            isCarryOnEnabled = false,
                            isCarryOnAdded = false,
                            isIncluded = true,
                            isPrePurchased = false,
                            isSoldout = false,
                            isRegional = isRegional,
                            isUnavailable = false,
                            bagDepth = 20,
                            bagWidth = 33,
                            bagHeight = 48,
                            bagInventory = maxPerPassenger,
                            price = 0F,
                            isEditable = false
                        )
                        map[Pair(journeyRph, passengerRph)] = carryBag
                        return@forEach
                    }

                    // Takes the first segment in list order that matches the journey rph, or any
                    // round-trip segment. A round-trip segment listed earlier therefore wins over
                    // the journey's own segment.
                    val cabinBag = prioritySource
                        ?.cabinBagsOnSegmentsList
                        ?.firstOrNull {
                            it.rphOf() == journeyRph || it.flight?.isRoundTrip == true
                        }
                    val paxInfo = cabinBag?.priorityBoardingPax
                        ?.firstOrNull {
                            it.rphOf() == passengerRph
                        }
                    val pName = paxInfo?.state
                    val include = pName == PriorityBoardingStateEnum.INCLUDED
                    // True when no segment of this journey lists the passenger. It is also true
                    // when prioritySource is null, because the chain then compares null with null.
                    val notIncluded = prioritySource
                        ?.cabinBagsOnSegmentsList
                        ?.firstOrNull { item ->
                            item.rphOf() == journeyRph &&
                                item.priorityBoardingPax
                                    ?.any { it.rphOf() == passengerRph } == true
                        }
                        ?.priorityBoardingPax == null

                    // Branches are tried in order and only the first match writes a cell. If none
                    // match, the cell is left for the second pass.
                    when {
                        // An included carry-on is free and already added; the cabin bag toggle is
                        // disabled.
                        isPaxListEmpty || include -> {
                            val carryBag = CarryOnBag(
                                isCabinBagEnabled = false,
                                isCabinBagAdded = false,
                                isCarryOnEnabled = false,
                                isCarryOnAdded = true,
                                isIncluded = true,
                                isPrePurchased = false,
                                isSoldout = false,
                                isRegional = false,
                                isUnavailable = false,
                                bagDepth = 24,
                                bagWidth = 40,
                                bagHeight = 55,
                                bagInventory = maxPerPassenger,
                                price = 0F,
                                isEditable = true
                            )
                            map[Pair(journeyRph, passengerRph)] = carryBag
                        }

                        // On a SELECTED segment, both the cabin bag and the carry-on are enabled,
                        // and the bag is not marked as included.
                        inCluded -> {
                            val carryBag = CarryOnBag(
                                isCabinBagEnabled = true,
                                isCabinBagAdded = false,
                                isCarryOnEnabled = true,
                                isCarryOnAdded = true,
                                isIncluded = false,
                                isPrePurchased = false,
                                isSoldout = false,
                                isRegional = false,
                                isUnavailable = false,
                                bagDepth = 24,
                                bagWidth = 40,
                                bagHeight = 55,
                                bagInventory = maxPerPassenger,
                                price = 0F,
                                isEditable = true
                            )
                            map[Pair(journeyRph, passengerRph)] = carryBag
                        }

                        // The cell is marked sold out and only the cabin bag is marked as added.
                        // With no priority data at all, the earlier checks are false and this
                        // branch is taken with isEditable false.
                        notIncluded -> {
                            val carryBag = CarryOnBag(
                                isCabinBagEnabled = false,
                                isCabinBagAdded = true,
                                isCarryOnEnabled = false,
                                isCarryOnAdded = false,
                                isIncluded = false,
                                isPrePurchased = false,
                                isSoldout = true,
                                isRegional = false,
                                isUnavailable = false,
                                bagDepth = 24,
                                bagWidth = 40,
                                bagHeight = 55,
                                bagInventory = maxPerPassenger,
                                price = 0F,
                                isEditable = prioritySource != null
                            )
                            map[Pair(journeyRph, passengerRph)] = carryBag
                        }
                    }
                }
            }

            // Second pass: fills every segment passenger not already set. The key is built from
            // the segment's rph, so it can add cells for journeys missing from airJourneys.
            prioritySource?.cabinBagsOnSegmentsList?.let { cabinBags ->
                cabinBags.forEach { bagOnSegments ->
                    bagOnSegments.priorityBoardingPax?.forEach { pax ->
                        val shortKey: String = bagOnSegments.rphOf()
                        val longKey: String = pax.rphOf()

                        // A segment in SOLD_OUT or UNAVAILABLE state disables both toggles for its
                        // passengers but still creates their cells.
                        val isSoldOut = bagOnSegments.flight.segmentState == PriorityBoardingStateEnum.SOLD_OUT
                        val isUnavailable = bagOnSegments.flight.segmentState == PriorityBoardingStateEnum.UNAVAILABLE
                        if (map.containsKey(Pair(shortKey, longKey)).not()) {
                            val carryBag = CarryOnBag(
                                isCabinBagEnabled = !isSoldOut && !isUnavailable,
                                isCabinBagAdded = true,
                                isCarryOnEnabled = !isSoldOut && !isUnavailable,
                                isCarryOnAdded = false,
                                isIncluded = pax.state == PriorityBoardingStateEnum.INCLUDED,
                                isPrePurchased = pax.state == PriorityBoardingStateEnum.PRE_PURCHASED,
                                isSoldout = isSoldOut,
                                isRegional = false,
                                isUnavailable = isUnavailable,
                                bagDepth = 24,
                                bagWidth = 40,
                                bagHeight = 55,
                                bagInventory = 10,
                                price = bagOnSegments.pricing.price?.toFloat() ?: 0F,
                                isEditable = true
                            )
                            map[Pair(shortKey, longKey)] = carryBag
                        }
                    }
                }
            }
            // Never null once bag data exists. With no journeys and no priority segments, the map
            // is simply empty.
            return CarryOnBagOptions(map)
        }

        /**
         * The match is on origin and destination codes only.
         */
        private fun findRegionalFlag(
            flights: List<BagsOnSegmentsList>,
            journey: com.ixtabex.network.model.AirJourney
        ): Boolean {

            val from = journey.originAirportCode
            val to = journey.destinationAirportCode

            // Scans segment lists in order and returns the regional flag of the first flight with
            // the same origin and destination. If nothing matches, the journey is treated as
            // non-regional.
            flights.forEach { bags ->
                val pairFlight = bags.flightList
                    .firstOrNull { it.originCode == from && it.destinationCode == to }
                if (null != pairFlight) {
                    return pairFlight.regional
                }
            }
            return false
        }

        private fun CabinBagsOnSegment.isMatch(
            rph: String,
            state: PriorityBoardingStateEnum
        ): Boolean {
            val flight = flight ?: return false
            // journeyIndex is 0-based and rph 1-based, so journeyIndex 0 matches rph "1".
            // Round-trip flights match every rph, and the state must match as well. rph must be
            // numeric text, or toInt throws NumberFormatException.
            val match = flight.journeyIndex?.let { rph.toInt() == it + 1 } == true || flight.isRoundTrip
            return match && (flight.segmentState == state)
        }

        /**
         * Converts the 0-based journeyIndex into the 1-based rph used as the map key, so 0 becomes
         * "1". journeyIndex must be set; the !! throws a NullPointerException otherwise.
         */
        private fun CabinBagsOnSegment.rphOf(): String = (flight.journeyIndex!! + 1)
            .toString()

        /**
         * Turns a 0-based passenger id into the 1-based passenger rph, so id 2 becomes "3". The !!
         * throws a NullPointerException when id is null.
         */
        private fun PriorityBoardingPax.rphOf(): String = (id!! + 1)
            .toString()
    }
}
