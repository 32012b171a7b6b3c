/*
 * Drives the bag and carry-on selection screen of an existing booking on top of a
 * ManageFlowBagContract repository. At construction it requests priority boarding, derives a
 * split-tab flag from it and the travel essentials, loads the trip summary after each priority
 * boarding emission and turns repository errors into message and navigation events. The carry-on
 * options are built by PriorityBoardingCombiner from repository streams and then merged with the
 * user's per-key selection. refreshBags checks the current choices and then either reports an
 * error, emits a completion event, or sends bags and priority boarding to the repository and
 * applies them locally once the call succeeds.
 */
package com.ixtabex.architecture.screen.bags.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.core.utils.OneShotFlag
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.combineFour
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.core.viewmodel.AddedPriorityBoarding
import com.ixtabex.core.viewmodel.BagRepository
import com.ixtabex.core.viewmodel.BagSelectionType
import com.ixtabex.core.viewmodel.BaseBagInteractor
import com.ixtabex.core.viewmodel.CarryOnBag
import com.ixtabex.core.viewmodel.CarryOnBagOptions
import com.ixtabex.core.viewmodel.ManageFlowBagContract
import com.ixtabex.core.viewmodel.BagSelectionContract
import com.ixtabex.core.viewmodel.SelectionCombinationBusinessCase
import com.ixtabex.core.viewmodel.NoBag
import com.ixtabex.mobile.R
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.PriorityBoardingStateEnum
import com.ixtabex.network.model.bags.BagsOnSegmentsList
import com.ixtabex.network.model.bags.Datum
import com.ixtabex.network.model.bags.FlightList
import com.ixtabex.network.model.travelextra.PriorityBoardingV2
import com.ixtabex.shopping.model.tripsummary.TripSummaryResponse

class ManageFlowBagInteractor(
    private val bagRepository: ManageFlowBagContract
) : BaseBagInteractor(bagRepository), BagSelectionContract {

    val tripSummaryLiveData: LiveData<SingleUseValue<TripSummary>>
        get() = bagRepository.tripSummaryEvent

    override val tripSummary: LiveData<TripSummary> = bagRepository.tripSummary

    override fun getCarryOnBags() = carryOnBags
    /**
     * Carry-on options are built in two stages: PriorityBoardingCombiner turns the trip summary
     * response, priority boarding, travel essentials and split flag into a map keyed by (journey
     * rph, passenger rph), and SelectionCombinationBusinessCase then joins that map with
     * selectionMutable. getCarryOnBags above returns this same instance.
     */
    private val carryOnBags: LiveData<CarryOnBagOptions?> = combineTwo(
        combineFour(
            bagRepository.tripSummaryResponse,
            bagRepository.priorityBoarding,
            bagRepository.travelEssentials,
            splitFlag,
            PriorityBoardingCombiner(bagRepository)
        ),
        selectionMutable,
        SelectionCombinationBusinessCase()
    )

    /**
     * Within this class these streams are set only by the error observer in init and by
     * refreshBags.
     */
    val messageResIds = MutableLiveData<SingleUseValue<Int>>()
    val messageTexts = MutableLiveData<SingleUseValue<String>>()
    val navigationEvents = MutableLiveData<OneShotFlag>()
    val completionEvents = MutableLiveData<NoBag>()

    init {
        // Priority boarding is requested first, because the later steps in init, such as loading
        // the trip summary and clearing the loading flag, run on its emissions.
        bagRepository.initializePriorityBoarding()

        // Enable split tabs only if exists regional and nonregional
        val regional = bagRepository.travelEssentials.map { travelEssentials ->
            val flightList = mutableListOf<FlightList>()
            // Flights of all segments are flattened into one list. distinctBy on regional leaves
            // two entries only when both regional and non-regional flights exist: for example,
            // flags [true, false, true] give size 2 and so true.
            travelEssentials?.bagsOnSegmentsList?.forEach { bagsListItem ->
                flightList.addAll(bagsListItem.flightList)
            }
            flightList
        }.map { flights ->
            flights.distinctBy { it.regional }.size > 1
        }

        // A split is also needed when the second cabin-bag segment has a different state from the
        // first, for example INCLUDED then SELECTED. With a single segment, stateIn is null, so
        // this source never asks for a split.
        val priorityBoarding = bagRepository.priorityBoarding.map { value ->
            val stateOut = value?.cabinBagsOnSegmentsList?.firstOrNull()?.flight?.segmentState
            val stateIn = value?.cabinBagsOnSegmentsList?.getOrNull(1)?.flight?.segmentState

            return@map stateIn != null && stateOut != stateIn
        }

        // The two flags are zipped, so the split flag is true if either source asks for it.
        priorityBoarding.zipTwo(regional) { havePrBoarding, haveReg ->
            havePrBoarding || haveReg
        }.observeForever { withSplit ->
            splitFlagMutable.value = withSplit
        }

        // Each priority boarding emission starts a new trip summary load, so the summary is
        // fetched only once priority boarding data exists.
        bagRepository.priorityBoarding.observeForever{
            bagRepository.initializeTripSummary()
        }

        // The flag is set before the observer below is registered, so a priority boarding value
        // that is already present still clears it straight away.
        loadingMutable.value = true // loading until priority boarding is received

        bagRepository.priorityBoarding.observeForever {
            loadingMutable.value = false
        }

        // Any error ends loading. Status code 43 shows the timeout resource and requests
        // navigation. A non-blank message that does not contain 200078 is shown as text. Every
        // other case, including a null error, shows the generic error resource.
        bagRepository.error.observeForever { error ->
            loadingMutable.value = false
            if (error?.statusCode == 43) {
                messageResIds.value = SingleUseValue(R.string.message_timeout)
                navigationEvents.value = OneShotFlag()
            } else if (error != null && error.errorMsg?.isNotBlank() == true &&
                error.errorMsg.contains("200078").not()
            ) {
                messageTexts.value = SingleUseValue(error.errorMsg)
            } else {
                messageResIds.value = SingleUseValue(R.string.wl_error)
            }
        }
    }

    /**
     * Does nothing until a trip summary has been emitted.
     */
    fun submitTripSummary() {
        tripSummary.value?.let { bagRepository.prepareReservation(it) }
    }

    override fun refreshBags() {
        // The first error is stored through setError, and its flight and passenger rph are posted
        // as a notification.
        val error = findFirstError()
        setError(error)
        // This is computed before the error check but is used only when there is no error.
        val noPrebooked = checkNoPrebookedBags()
        if (error != null) {
            postErrorNotification(SingleUseValue(error.flightRph to error.paxRph))
            // Do not move separately
        } else if (noPrebooked != null && hasCarryOnBags().not()) {
            // Move only if nothing selected
            completionEvents.value = noPrebooked
        } else {

            // Loading stays true until the send callback clears it, on success or on failure.
            loadingMutable.value = true

            // Each bags key maps to the bag of its first selected entry, or to null when nothing
            // is selected, so unselected keys are still sent.
            val selected = bags.value
                .orEmpty()
                .mapValues { (_, selection) -> selection.firstOrNull { it.selected }?.bag }

            val separateTitles = summary.value?.separateTitles ?: false
            val priorityBoarding = selectionMutable.value
            // Only carry-on entries that are neither unavailable nor pre-purchased are sent. Each
            // records whether the user chose CARRY_ON for that key, along with inclusion,
            // inventory, price and the regional flag. When no options are loaded, this is an empty
            // map.
            val priorityBoardingSelected = carryOnBags.value?.carryOnBagMap
                ?.mapNotNull {
                    val selected = priorityBoarding?.get(it.key) == BagSelectionType.CARRY_ON
                    return@mapNotNull if (!it.value.isUnavailable && !it.value.isPrePurchased)
                        it.key to AddedPriorityBoarding(
                            added = selected,
                            included = it.value.isIncluded,
                            weight = it.value.bagInventory,
                            price = it.value.price,
                            isRegional = it.value.isRegional,
                        )
                    else
                        null
                }?.toMap() ?: mapOf()

            // Selections are applied to the repository only after the service succeeds.
            // postLoadingEvent reports true or false for the outcome, and both paths end loading.
            bagRepository.sendBags(
                selected,
                priorityBoardingSelected,
                separateTitles,
                object : ServiceLoadListener<String> {
                    override fun onLoadDataFinish(data: String?) {
                        bagRepository.applyBagSelections(selected, priorityBoardingSelected, separateTitles)
                        postLoadingEvent(SingleUseValue(true))
                        loadingMutable.value = false
                    }

                    override fun onErrorLoad(error: ServiceError?) {
                        postLoadingEvent(SingleUseValue(false))
                        loadingMutable.value = false
                    }
                }
            )
        }
    }

    /**
     * True only when at least one available, not pre-purchased carry-on is selected as CARRY_ON
     * and costs more than zero; a selected entry priced 0F does not count. With no options loaded,
     * the result is false.
     */
    private fun hasCarryOnBags(): Boolean {
        val itemsMap = carryOnBags.value?.carryOnBagMap ?: return false
        val priorityBoarding = selectionMutable.value
        return itemsMap.any { (key, value) ->
            val isSelected = priorityBoarding?.get(key) == BagSelectionType.CARRY_ON
            !value.isUnavailable && !value.isPrePurchased && isSelected && value.price > 0
        }
    }

    // Returns NoBag when no selected bag is a new (not pre-booked) one
    private fun checkNoPrebookedBags(): NoBag? {
        val hasNewBags = bags.value?.any { (_, selection) ->
            selection.any { it.selected && !it.bag.isPrebooked }
        } == true
        // Also returns NoBag when there are no bag selections at all.
        return if (hasNewBags) null else NoBag.INSTANCE
    }

    /**
     * Only asks the repository to reload passengers.
     */
    override fun reset() {
        bagRepository.refreshPassengers()
    }

    companion object {
        const val REGIONAL_BAG_WEIGHT = 7
        const val BAG_WEIGHT = 10
    }

    /**
     * Builds the carry-on option map from the latest repository values. Keys are (journey rph,
     * passenger rph) strings, and priority boarding indices are converted by adding one, so
     * journeyIndex 0 with pax id 0 gives ("1", "1").
     */
    private class PriorityBoardingCombiner(
        val bagRepository: BagRepository,
    ) : Function4<TripSummaryResponse?, PriorityBoardingV2?, Datum?, Boolean?, CarryOnBagOptions?> {

        /**
         * Scans segments in order and returns the regional flag of the first flight whose origin
         * and destination match the journey. Returns false when no flight matches.
         */
        private fun isRegionalJourney(
            bagList: List<BagsOnSegmentsList>,
            journey: AirJourney
        ): Boolean{
            val origin = journey.originAirportCode
            val destination = journey.destinationAirportCode
            bagList
                .forEach { bagsListItem ->
                    val flightListItem = bagsListItem.flightList.firstOrNull { flightListItem ->
                        origin == flightListItem.originCode && destination == flightListItem.destinationCode
                    }
                    if (flightListItem != null) {
                        return flightListItem.regional
                    }
                }
            return false
        }

        /**
         * These factories are the fixed states assigned in the first pass of invoke. They differ
         * only in their positional flags, their number sets and editability.
         */
        private fun createSelectedState() = CarryOnBag(
            true, false, true, true, false, false, false, false, false,
            24, 40, 55, 10, 0F,
            isEditable = true,
        )

        /**
         * Editable only when priority boarding data has arrived.
         */
        private fun createPrebookedState(
            priorityBoardings: PriorityBoardingV2?
        ) = CarryOnBag(
            false, true, false, false, false, false, true, false, false,
            24, 40, 55, 10, 0F,
            isEditable = priorityBoardings != null,
        )

        private fun createIncludedState() = CarryOnBag(
            false, false, false, true, true, false, false, false, false,
            24, 40, 55, 10, 0F,
            isEditable = true,
        )

        /**
         * Given to every passenger on a regional journey. It is the only state built here that is
         * not editable, and it uses the smaller set of numbers.
         */
        private fun createUnavailableState() = CarryOnBag(
            true, false, false, false, true, false, false, true, false,
            20, 33, 48, 7, 0F,
            isEditable = false,
        )

        override fun invoke(
            tripSummaryResponse: TripSummaryResponse?,
            priorityBoardingV2: PriorityBoardingV2?,
            essentials: Datum?,
            boolean: Boolean?
        ): CarryOnBagOptions? {
            // Without travel essentials there is nothing to build, so the whole option set is
            // null.
            essentials ?: return null

            val map = HashMap<Pair<String, String>, CarryOnBag>()
            // flight , passenger
            val bagList = essentials.bagsOnSegmentsList

            // First pass: isIncluded and isSelected look for a cabin-bag segment of this journey,
            // or any round-trip segment, in INCLUDED or SELECTED state. Journey rph "2" matches
            // journeyIndex 1.
            bagRepository.airJourneys.value?.forEach { journey ->
                val rph = journey.rph

                val segmentIncluded = priorityBoardingV2?.cabinBagsOnSegmentsList?.firstOrNull { cbSegment ->
                    val sameJourney = cbSegment.flight?.journeyIndex?.let { rph.toInt() == it + 1 } == true
                    (sameJourney || cbSegment.flight?.isRoundTrip == true) &&
                        cbSegment.flight?.segmentState == PriorityBoardingStateEnum.INCLUDED
                }
                val isIncluded = segmentIncluded != null
                val segmentSelected = priorityBoardingV2?.cabinBagsOnSegmentsList?.firstOrNull { cbSegment ->
                    val sameJourney = cbSegment.flight?.journeyIndex?.let { rph.toInt() == it + 1 } == true
                    (sameJourney || cbSegment.flight?.isRoundTrip == true) &&
                        cbSegment.flight?.segmentState == PriorityBoardingStateEnum.SELECTED
                }
                val isSelected = segmentSelected != null
                val regional = isRegionalJourney(bagList, journey)

                bagRepository.passengers.value?.get(rph)?.forEach { passenger ->
                    val passOut = passenger.rph
                    // For each passenger the first matching rule wins: a regional journey gives
                    // unavailable; included at journey level or for this passenger gives included;
                    // selected at journey level gives selected; no priority boarding entry for
                    // this passenger on exactly this journey gives prebooked. Otherwise the key is
                    // left for the second pass.
                    if (regional)
                        map[rph to passOut] = createUnavailableState()
                    else {
                        // Looks only at the first segment that matches the journey or is marked
                        // round trip, then at its passenger whose id + 1 equals passOut.
                        val withIncludedPax = priorityBoardingV2?.cabinBagsOnSegmentsList
                            ?.firstOrNull { (it.flight.journeyIndex + 1).toString() == rph || it.flight.isRoundTrip }
                            ?.priorityBoardingPax?.firstOrNull {
                                (it.id + 1).toString() == passOut
                            }
                            ?.state == PriorityBoardingStateEnum.INCLUDED

                        val withPremium = priorityBoardingV2?.cabinBagsOnSegmentsList?.firstOrNull { cbSegment ->
                            ((cbSegment.flight.journeyIndex + 1).toString() == rph) && cbSegment.priorityBoardingPax?.find {
                                (it.id + 1).toString() == passOut
                            } != null
                        }

                        if (isIncluded || withIncludedPax) {
                            map[rph to passOut] = createIncludedState()
                        } else if (isSelected) {
                            map[rph to passOut] = createSelectedState()
                        } else if (withPremium == null) {
                            map[rph to passOut] = createPrebookedState(priorityBoardingV2)
                        }
                    }
                }
            }

            // Second pass: fills only the keys still missing, using each priority boarding
            // passenger. Sold-out and unavailable segment states clear the first and third flags,
            // the passenger state sets included or pre-purchased, and the segment price is used,
            // or 0F when absent. Keys set in the first pass are never overwritten.
            priorityBoardingV2?.cabinBagsOnSegmentsList?.forEach { segment ->
                segment.priorityBoardingPax?.forEach { passenger ->
                    val rph = (segment.flight.journeyIndex + 1).toString() to (passenger.id + 1).toString()
                    val isSoldOut = segment.flight.segmentState == PriorityBoardingStateEnum.SOLD_OUT
                    val isUnavailable = segment.flight.segmentState == PriorityBoardingStateEnum.UNAVAILABLE
                    if (map[rph] == null) {
                        map[rph] = CarryOnBag(
                            !isSoldOut && !isUnavailable,
                            true,
                            !isSoldOut && !isUnavailable,
                            false,
                            passenger.state == PriorityBoardingStateEnum.INCLUDED,
                            passenger.state == PriorityBoardingStateEnum.PRE_PURCHASED,
                            isSoldOut,
                            false,
                            isUnavailable,
                            24, 40, 55, 10,
                            segment.pricing.price?.toFloat() ?: 0F,
                            isEditable = true,
                        )
                    }
                }
            }
            return CarryOnBagOptions(map)
        }
    }
}
