/*
 * Builds the state for a baggage selection screen from the bag repository's bag offers,
 * passengers, journeys and currency, and sends the chosen bags back through the repository. The
 * init block wires derived LiveData chains, kept attached with observeForever, that fill the bag
 * options per flight and passenger, the carry-on selection map and the passenger name lists.
 * setSelection and selectBag change the current maps in place and then reassign them so observers
 * see the change. refreshBags first checks carry-on choices and stops with an error notification
 * if any pair has none. Otherwise it collects the selected bags and carry-on entries and sends
 * them with sendBags, and loading state plus a single-use success or failure event track the
 * request.
 */
package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.ixtabex.core.network.base.ServiceLoadListener
import com.ixtabex.core.utils.ExceptionLogger
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.zipFour
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.core.utils.combineThree
import com.ixtabex.network.base.ServiceError
import com.ixtabex.network.model.AirJourney
import com.ixtabex.network.model.Bag
import com.ixtabex.network.model.make.Cost
import com.ixtabex.search.model.BagItem
import com.ixtabex.search.model.details.Passenger

abstract class BaseBagInteractor(
    private val bagRepository: BagRepository,
) : BagInteractor {

    /**
     * Protected so subclasses can drive it too; refreshBags sets it true before sending and false
     * in both callbacks.
     */
    protected val loadingMutable = MutableLiveData<Boolean>()
    override fun getLoadingState(): LiveData<Boolean> = loadingMutable

    /**
     * Keyed by flight and passenger reference; selectBag flips the selected flags of the
     * BagSelection objects held in this map directly.
     */
    private val bagsMutable = MutableLiveData<Map<BagIdentifier, List<BagSelection>>>()
    override fun getBags(): LiveData<Map<BagIdentifier, List<BagSelection>>> = bagsMutable

    override fun getCurrency(): LiveData<String> = bagRepository.currency

    private val passengerDetailsMutable = MutableLiveData<Map<String, List<PassengerBagInfo2>>?>()

    private val loadingEventMutable = MutableLiveData<SingleUseValue<Boolean>>()

    private val errorMutable = MutableLiveData<ValidationError?>()

    private val errorNotificationMutable = MutableLiveData<SingleUseValue<Pair<String, String>>>()

    /**
     * One entry per (flight rph, passenger rph); setSelection edits this same map object and then
     * reassigns it, so the emitted value is changed in place rather than replaced.
     */
    protected val selectionMutable = MutableLiveData<MutableMap<Pair<String, String>, BagSelectionType>>()

    /**
     * Protected and never written in this class, so only a subclass can turn manual splitting on.
     */
    protected val splitFlagMutable = MutableLiveData<Boolean>()

    // True when the bag offers cover more than one flight
    private val splitSource = bagRepository.bagItems.map { items ->
        items?.map { it.flightRph }?.toSet()
    }.map { rph ->
        (rph?.size ?: 0) > 1
    }

    /**
     * True when either the offers span several flights or the manual flag is on; setSelection and
     * the summary both read it.
     */
    protected val splitFlag: LiveData<Boolean> =
        combineTwo(splitSource, splitFlagMutable) { splitBySize, splitManually ->
            splitBySize == true || splitManually == true
        }

    final override fun getSummary() = summary
    /**
     * FlightsConverter builds the summary from the journeys and the split flag, and refreshBags
     * later reads its separateTitles to decide shouldBeSplit.
     */
    private val summary: LiveData<FlightsInfo> =
        zipTwo(bagRepository.airJourneys, splitFlag, FlightsConverter())

    override fun getLoadingEvent(): LiveData<SingleUseValue<Boolean>> = loadingEventMutable

    override fun getErrorNotifications(): LiveData<SingleUseValue<Pair<String, String>>> =
        errorNotificationMutable

    override fun getSelectionError(): LiveData<ValidationError?> = errorMutable

    override fun getPassengerDetails(): LiveData<Map<String, List<PassengerBagInfo2>>?> =
        passengerDetailsMutable

    init {
        // Seeds the carry-on selection map from each passenger's existing priority boarding for
        // each journey.
        zipTwo(bagRepository.airJourneys, bagRepository.passengers, ::calculateSelection).let { selections ->
            selections.observeForever { selectionMutable.value = it }
        }

        // Manual splitting applies only when the user asked for it and the offers are not already
        // per flight; a user flag of true with offers on two flights gives false, since those
        // offers are already separated.
        zipTwo(splitSource, splitFlagMutable) { splitBySize, splitByUser ->
            splitByUser && !splitBySize
        }.let { split ->
            zipTwo(
                zipFour(
                    bagRepository.bagItems,
                    bagRepository.passengers,
                    bagRepository.airJourneys,
                    bagRepository.currency
                ) { items, passengerMap, flights, currency ->
                    val map = hashMapOf<BagIdentifier, List<BagSelection>>()
                    // Each offer item belongs to one flight and traveller; items whose traveller
                    // is missing from that flight's passenger list are skipped, and a later item
                    // with the same pair overwrites an earlier one.
                    items.forEach { item ->
                        val flightRph = item.flightRph
                        val passengerRph = item.travellerRph

                        passengerMap[flightRph]?.find { it.rph == passengerRph }?.let { passenger ->
                            val flight = flights.find { it.rph == flightRph }

                            val list = mutableListOf<BagSelection>()
                            // The bag this passenger has already chosen for this flight, if any;
                            // only the first value of its bag map counts.
                            val selected =
                                passengerMap[flightRph]?.filter { it.rph == passengerRph }
                                    ?.flatMap {
                                        it.bags[flight]?.values ?: emptyList()
                                    }?.firstOrNull()

                            // Offers that are unavailable, unpriced or weightless never appear. An
                            // option starts selected when its weight matches the chosen bag's
                            // size, or, when no bag is chosen yet, when it is included; a chosen
                            // bag of size 23 selects the weight 23 option even if a weight 20
                            // option is included.
                            item.bagItemList
                                .filter { it.isAvailable && it.priceAmountMap.isNotEmpty() && it.weight != 0 }
                                .forEach {
                                    list.add(
                                        BagSelection(
                                            buildBag(it, currency),
                                            selected != null && it.weight == selected.bagSize.toInt() || selected == null && it.isIncluded
                                        )
                                    )
                                }
                            map[BagIdentifier(
                                flightRph,
                                passengerRph
                            )] = list
                        }
                    }
                    map
                },
                split
            ) { bags, splitManually ->
                if (splitManually) {
                    // Regroup every bag code under the flight and passenger it encodes
                    val splitBags = hashMapOf<BagIdentifier, MutableList<BagSelection>>()
                    bags.forEach { entry ->
                        entry.value.forEach { bagSelection ->
                            bagSelection.bag.codeList.forEach { codes ->
                                for (code in codes.value) {
                                    try {
                                        val parsedCode = parseBagCode(code)
                                        val bagCopy = Bag(bagSelection.bag).apply {
                                            codeList = mutableMapOf(codes.key to listOf(code))
                                        }
                                        val selectionCopy = BagSelection(bagCopy, bagSelection.selected)
                                        val id = BagIdentifier(parsedCode.first, parsedCode.second)
                                        splitBags.getOrPut(id) { ArrayList() }.add(selectionCopy)
                                    } catch (e: Exception) {
                                        // A code that does not parse is logged and dropped, so
                                        // only that copy is missing from the split map and the
                                        // rest of the list is still built.
                                        ExceptionLogger.logError("Unable to parse bag code: $code")
                                    }
                                }
                            }
                        }
                    }
                    splitBags as HashMap<BagIdentifier, List<BagSelection>>
                } else {
                    // Without manual splitting, the map built from the offer items is passed on
                    // unchanged.
                    bags
                }
            }
        }.let { bags ->
            bags.observeForever {
                bagsMutable.value = it
            }
        }

        // Passenger names per journey; this emits null until journeys, passengers and currency are
        // all present.
        combineThree(
            bagRepository.airJourneys,
            bagRepository.passengers,
            bagRepository.currency
        ) { journeys, passengers, currency ->
            if (journeys != null && passengers != null && currency != null) {
                val passengerMap = hashMapOf<String, List<PassengerBagInfo2>>()
                // Journeys with no passenger list are left out, and a passenger is flagged as
                // travelling with an infant when its infant field is non-null.
                journeys.forEach { journey ->
                    passengers[journey.rph]?.let { journeyPassengers ->
                        passengerMap[journey.rph] = journeyPassengers.map { passenger ->
                            PassengerBagInfo2(
                                passenger.firstName,
                                passenger.familyName,
                                passenger.rph,
                                passenger.infant != null
                            )
                        }
                    }
                }
                passengerMap
            } else {
                null
            }
        }.observeForever {
            passengerDetailsMutable.value = it
        }
    }

    /**
     * Keys are (journey rph, passenger rph) and each value is selectionStatus applied to the
     * passenger's priority boarding for that journey, so journeys without a passenger list get no
     * entries.
     */
    private fun calculateSelection(
        journeys: List<AirJourney>,
        passengers: Map<String, List<Passenger>>
    ): MutableMap<Pair<String, String>, BagSelectionType> {
        val selections = hashMapOf<Pair<String, String>, BagSelectionType>()
        journeys.forEach { journey ->
            val flightRph = journey.rph
            passengers[flightRph]?.forEach { passenger ->
                val passengerRph = passenger.rph
                val pair = flightRph to passengerRph
                val priorityBoarding = passenger.priorityBoarding[journey]
                selections[pair] = selectionStatus(priorityBoarding)
            }
        }
        return selections
    }

    private fun buildBag(product: BagItem, currency: String): Bag = Bag().apply {
        // The largest key of the price map is taken as the bag count; an included bag takes the
        // count it includes, so the bag that starts selected is the free one
        val quantity = if (product.isIncluded) product.includedNumber else product.priceAmountMap.keys.maxOrNull()!!
        this.bagSize = product.weight.toString()
        this.number = quantity
        this.productGroup = product.productGroup
        this.subGroup = product.subGroup
        val codeListMap = product.codeListMap
        // An empty or null code map leaves the Bag's default code list in place.
        if (!codeListMap.isNullOrEmpty()) {
            this.codeList = codeListMap
        }
        // The price is looked up under the same quantity, so an included bag whose includedNumber
        // is not a key costs 0; includedNumber 1 with prices only under 2 gives cost 0.
        this.cost = Cost().apply {
            this.currency = currency
            this.cost =
                product.priceAmountMap[quantity] ?: 0f
            this.unitCost =
                product.unitPriceAmountMap[quantity] ?: 0f
        }
        // Included bags are marked as prebooked.
        isPrebooked = product.isIncluded
        discount = product.discount
        fullPrice = product.totalWithoutDiscounts
        isHasDiscounts = product.hasDiscounts
    }

    // Turns the zero-based indexes of a bag code into one-based flight and passenger references
    private fun parseBagCode(code: String): Pair<String, String> {
        // Index 1 of the split is the traveller and index 2 the journey; parts "0" and "1" there
        // give traveller "1" and journey "2", returned journey first to match
        // BagIdentifier(flight, passenger). Fewer than three parts or non-numeric parts throw, and
        // the caller catches that.
        val codeSplitted = placeholderPattern.split(code)
        val travellerNumber = (codeSplitted[1].toInt() + 1).toString()
        val journeyNumber = (codeSplitted[2].toInt() + 1).toString()
        return journeyNumber to travellerNumber
    }

    /**
     * Reads the repository's current isGDS value; a null value counts as not restricted.
     */
    override fun isCarryOnRestricted(): Boolean =
        bagRepository.isGDS.value == true

    override fun setSelection(
        flightRph: String,
        passengerRph: String,
        selectionStatus: BagSelectionType
    ) {
        // Any earlier validation error is cleared as soon as the user changes a choice.
        errorMutable.value = null
        val currentSelection = selectionMutable.value
        val shouldBeSplit = splitFlag.value == true
        // When flights are split only this pair changes; otherwise the choice is copied to every
        // flight of that passenger, so passenger "1" on flights "1" and "2" gets CARRY_ON on both.
        if (shouldBeSplit) {
            currentSelection?.put(flightRph to passengerRph, selectionStatus)
        } else {
            currentSelection
                ?.filterKeys { it.second == passengerRph }
                ?.forEach { currentSelection[it.key] = selectionStatus }
        }
        // Reassigning the same map lets observers know, even though its contents were edited in
        // place.
        selectionMutable.value = currentSelection
    }

    override fun selectBag(flightRph: String, passengerRph: String, bag: Bag) {
        // Nothing can change until the bag options have been built.
        val bagMap = bagsMutable.value ?: return

        val identifier = BagIdentifier(flightRph, passengerRph)
        // toMutableList copies the list but not the BagSelection objects, so setting selected
        // below changes the ones held in the map.
        val options = bagMap[identifier]?.toMutableList()
        val currentBag = options?.find { it.selected }
        var newBag = options?.find { it.bag.bagSize == bag.bagSize }

        // Tapping the option that is already selected and free does nothing, so a free bag cannot
        // be deselected this way.
        if (currentBag != null
            && currentBag.bag.bagSize == bag.bagSize
            && PriceUtils.isZeroFloat(bag.cost.cost)
        ) {
            return
        }
        // Tapping the selected paid option switches back to a free option if there is one: with a
        // free 20 and a selected paid 23, tapping 23 deselects it and selects 20. With no free
        // option, the toggle below just deselects it.
        if (currentBag == newBag) {
            if (currentBag?.bag?.bagSize == bag.bagSize) {
                val zeroPriceBag = options?.find { PriceUtils.isZeroFloat(it.bag.cost.cost) }
                if (currentBag == newBag && zeroPriceBag != null) {
                    currentBag?.selected = false
                    newBag = zeroPriceBag
                }
            }
        } else {
            // A different option was chosen, so the old one is cleared before the new one is
            // toggled on.
            currentBag?.selected = false
        }
        newBag?.selected = !(newBag?.selected ?: false)

        // The same map object is reassigned so observers see the changed flags.
        bagsMutable.value = bagMap
    }

    fun postLoadingEvent(event: SingleUseValue<Boolean>) {
        loadingEventMutable.value = event
    }

    fun setError(error: ValidationError?) {
        errorMutable.value = error
    }

    fun postErrorNotification(errorNotification: SingleUseValue<Pair<String, String>>) {
        errorNotificationMutable.value = errorNotification
    }

    /**
     * Pairs are sorted by flight and then passenger as strings, so "10" comes before "2". The
     * first pair with neither carry-on nor cabin bag added, and not regional, is reported.
     */
    fun findFirstError(): ValidationError? {
        val currentOptions = carryOnBags.value
            ?.carryOnBagMap
            ?.entries
            ?.sortedWith(compareBy({ it.key.first }, { it.key.second }))
            ?.find {
                !it.value.isCarryOnAdded && !it.value.isCabinBagAdded && !it.value.isRegional
            }

        return if (currentOptions != null) {
            ValidationError(
                currentOptions.key.first,
                currentOptions.key.second
            )
        } else {
            null
        }
    }

    override fun refreshBags() {
        findFirstError().let { error ->
            setError(error)

            // With an error nothing is sent; the error is both stored for display and posted once
            // as a notification.
            if (error != null) {
                postErrorNotification(
                    SingleUseValue(error.flightRph to error.paxRph)
                )
                return
            }
            loadingMutable.value = true

            val bagMap =
                mutableMapOf<BagIdentifier, Bag?>()

            // Every identifier gets an entry, set to null when none of its options is selected.
            bags.value?.let { selections ->
                selections.entries.forEach { entry ->
                    bagMap[entry.key] = entry.value.find { it.selected }?.bag
                }
            }
            // Whether to send split follows the summary's separateTitles rather than splitFlag
            // directly.
            val shouldBeSplit = summary.value?.separateTitles == true

            val priorityMap =
                mutableMapOf<Pair<String, String>, AddedPriorityBoarding>()
            val bagSelections = selectionMutable.value
            // Unavailable carry-on entries are left out; for the rest, carry-on counts as chosen
            // only when the selection map holds CARRY_ON for that pair.
            carryOnBags.value?.carryOnBagMap?.forEach { (key, bag) ->
                val carryOnSelected = bagSelections?.get(key) == BagSelectionType.CARRY_ON

                if (!bag.isUnavailable) {
                    priorityMap[key] =
                        AddedPriorityBoarding(
                            carryOnSelected,
                            bag.isIncluded,
                            bag.bagInventory,
                            bag.price,
                            bag.isRegional
                        )
                }
            }

            bagRepository.sendBags(
                bagMap,
                priorityMap,
                shouldBeSplit,
                object : ServiceLoadListener<String> {
                    override fun onLoadDataFinish(obj: String?) {
                        // applyBagSelections receives the same maps that were sent and is called
                        // only after the service reports success.
                        bagRepository.applyBagSelections(
                            bagMap,
                            priorityMap,
                            shouldBeSplit
                        )
                        postLoadingEvent(SingleUseValue(true))
                        loadingMutable.value = false
                    }

                    override fun onErrorLoad(error: ServiceError?) {
                        postLoadingEvent(SingleUseValue(false))
                        loadingMutable.value = false
                    }
                })
        }
    }

    /**
     * Open so subclasses can map it differently. Here a priority boarding that reports added means
     * CARRY_ON, one that does not means CABIN_BAG, and no entry for the journey means NONE.
     */
    protected open fun selectionStatus(priorityBoarding: AddedPriorityBoarding?): BagSelectionType {
        return when (priorityBoarding?.hasAdded()) {
            true -> BagSelectionType.CARRY_ON
            false -> BagSelectionType.CABIN_BAG
            null -> BagSelectionType.NONE
        }
    }
}
