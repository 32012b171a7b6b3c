/*
 * Drives a bag-selection screen by turning the streams of a BagInteractor into LiveData the view
 * reads, and by passing the view's clicks back to the interactor along with analytics events. Two
 * indexes form the lookup key. The flight tab index picks a flightRph from the summary, and the
 * passenger index picks a paxRph from that flight's passenger list. That pair then selects the
 * checked-bag options, the carry-on record and the per-passenger totals. Changing the flight tab
 * resets the passenger index to 0, so code that jumps to a given flight and passenger must set the
 * flight first. A per-passenger map remembers the same-bags toggle across passenger tabs, and
 * loading changes are mirrored into InternetActionManager started/finished calls.
 */
package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import app.format.ResourceProvider
import com.ixtabex.architecture.common.viewmodel.IxtabexViewModel
import com.ixtabex.core.model.RemoteConfigData
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.combineFour
import com.ixtabex.core.utils.combineThree
import com.ixtabex.core.utils.combineTwo
import com.ixtabex.core.utils.filter
import com.ixtabex.core.utils.isZeroFloat
import com.ixtabex.core.utils.merge
import com.ixtabex.core.utils.onEach
import com.ixtabex.core.utils.zipFour
import com.ixtabex.core.utils.zipTwo
import com.ixtabex.core.utils.analytics.AnalyticsEvents
import com.ixtabex.core.utils.analytics.AnalyticsHandler
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.BagWeightButtonEvent
import com.ixtabex.core.utils.analytics.ClickEvent
import com.ixtabex.core.utils.analytics.PassengerTabEvent
import com.ixtabex.mobile.R
import com.ixtabex.network.model.Bag
import com.ixtabex.network.utils.JsonUtils

/**
 * Property initializers and init blocks run in source order, so the first init block sets the
 * initial tab index before the carry-on chain and the same-bags map below it exist.
 */
abstract class BaseBagViewModelImpl(
    private val bagInteractor: BagInteractor,
    protected val analytics: AnalyticsTracker,
    private val bagTitleResId: Int,
    private val resources: ResourceProvider,
) : IxtabexViewModel(), BaseBagViewModel {

    /**
     * Resolved again on every read; it tags every analytics click event sent from this class.
     */
    private val bagLabel: String
        get() = resources.getString(bagTitleResId)

    // ========== Tab Selection ==========
    private val selectedTabIndex = MutableLiveData<Int>()
    /**
     * Index into the passenger list of the selected flight, not a global passenger index; it is
     * reset to 0 whenever the flight tab changes.
     */
    private val selectedPassengerIndex = MutableLiveData<Int>()

    override fun selectedFlightPosition(): LiveData<Int> = selectedTabIndex

    override fun selectedPassengerPosition(): LiveData<Int> = selectedPassengerIndex

    // ========== Loading & Visibility ==========
    private val loadingState: LiveData<SingleUseValue<Boolean>> = bagInteractor.loadingEvent
    override fun getLoadingState() = loadingState
    /**
     * Wrapped in SingleUseValue so each click opens the policy dialog once, rather than on every
     * re-observation.
     */
    private val bagsPolicyVisible = MutableLiveData<SingleUseValue<Boolean>>()
    private val carryOnInfoVisible = MutableLiveData<SingleUseValue<Boolean>>()

    override fun openBaggagePolicyEvent(): LiveData<SingleUseValue<Boolean>> = bagsPolicyVisible

    override fun showUnavailabilityInfoEvent(): LiveData<SingleUseValue<Boolean>> = carryOnInfoVisible

    // ========== Currency ==========
    override fun getCurrency() = bagInteractor.currency

    // ========== Carry-on Enabled/Unavailable ==========
    private val carryOnEnabled: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Written by updateBagPolicyText and also by the carry-on policy visibility mapping, which
     * loads it from remote config.
     */
    private val bagPolicyText: MutableLiveData<String> = MutableLiveData()
    /**
     * Set as a side effect of the carry-on price mapping: true only when the carry-on is
     * unavailable and not included.
     */
    private val carryOnUnavailable: MutableLiveData<Boolean> = MutableLiveData()

    override fun getPriorityBoardingComponentVisible(): LiveData<Boolean> = carryOnEnabled
    override fun getCarryOnBagInfoUnavailableVisibility(): LiveData<Boolean> = carryOnUnavailable

    override fun policyMessageText(): LiveData<String> = bagPolicyText
    /**
     * Filled as a side effect of the carry-on price mapping and exposed through getFareSummary.
     */
    private val cabinBagText = MutableLiveData<LocalizedMessage>()

    // ========== Same Bags Preference ==========
    // Current state of the same-bags toggle
    private val sameBagsForAll = MutableLiveData<Boolean>()
    
    // Stored toggle state per passenger, keyed by passenger RPH
    private val passengerSelections = mutableMapOf<String, Boolean>()

    // ========== Passenger Management ==========
    private val selectedPassengerName = combineTwo(
        selectedTabIndex, bagInteractor.summary
    ) { tabIndex, flightsInfo ->
        if (tabIndex == null || flightsInfo == null) null
        else flightsInfo.flights[tabIndex].flightRph
    }

    /**
     * selectedPassengerName holds the flightRph of the selected flight tab, so this picks that
     * flight's passenger list from the map keyed by flightRph.
     */
    val passengerBagInfo = combineTwo(
        bagInteractor.passengerDetails, selectedPassengerName
    ) { passengerBagInfoMap, selectedPassenger ->
        if (passengerBagInfoMap == null || selectedPassenger == null) null
        else passengerBagInfoMap[selectedPassenger]
    }

    /**
     * Yields null when the passenger index is past the end of the list, for example right after a
     * flight with fewer passengers is chosen.
     */
    var selectedPassengerId = combineTwo(
        selectedPassengerIndex, passengerBagInfo
    ) { index, list ->
        if (index == null || list == null) null
        else list.getOrNull(index)?.rph
    }

    // ========== Flight/Bag Options ==========
    private val bagOptions = combineThree(
        bagInteractor.bags,
        selectedPassengerName,
        selectedPassengerId
    ) { bagsSelection, passengerName, passengerId ->
        if (passengerName == null || passengerId == null || bagsSelection == null) {
            null
        } else {
            // Bag options are keyed by the (flightRph, paxRph) pair, so each passenger on each
            // flight has its own list.
            val bagIdentifier = BagIdentifier(passengerName, passengerId)
            bagsSelection[bagIdentifier]
        }
    }

    final override fun getFlightSelectorVisibility() = flightSelectorVisibility
    private val flightSelectorVisibility: LiveData<Boolean> = bagInteractor.summary.map { flightsInfo ->
        flightsInfo.separateTitles
    }

    override fun getFlightTitles() = flightTitles
    private val flightTitles: LiveData<List<JourneyTitleItem>?> = zipTwo(
        bagInteractor.summary,
        bagInteractor.bags,
        JourneyTitleBuilder()
    )

    // ========== Bag Errors & Saved Events ==========
    final override fun getCabinBagSelectionError() = cabinBagSelectionError
    /**
     * Compares the interactor's validation error with the current flight and passenger, so the
     * error shows only on the tab pair it belongs to.
     */
    private val cabinBagSelectionError: LiveData<Boolean> = combineThree(
        bagInteractor.selectionError,
        selectedPassengerName,
        selectedPassengerId,
    ) { validationError, passengerName, passengerId ->
        validationError?.flightRph == passengerName && validationError?.paxRph == passengerId
    }.map {
        it!!
    }

    private val bagSavedEvent = bagInteractor.errorNotifications.onEach { event ->
        event?.peekValue()?.let { (flightRph, paxRph) ->
            if (flightRph != null && paxRph != null) {
                // indexOfFirst gives -1 when nothing matches, and onFlightSelected ignores
                // negative positions. The flight is selected before the passenger because the
                // tab-index mapping in init resets the passenger index to 0.
                bagInteractor.summary.value?.flights?.indexOfFirst { it.flightRph == flightRph }
                    ?.let { onFlightSelected(it) }
                // The passenger index is looked up in the list for the flight named by the event.
                // These selections also send tab-click analytics events, just as a user tap would.
                bagInteractor.passengerDetails.value?.get(flightRph)
                    ?.indexOfFirst { it.rph == paxRph }
                    ?.let { onPassengerSelected(it) }
            }
        }
    }

    // ========== Total Currency Map ==========
    private val totalCurrencyMap = combineFour(
        bagInteractor.bags,
        bagInteractor.carryOnBags,
        bagInteractor.currency,
        flightSelectorVisibility,
        TotalCostMapper()
    )

    /**
     * Narrows the all-flights total map to the selected flight and re-keys it by passenger. For
     * example, entries (F1,P1)->"10" and (F2,P1)->"5" with flight F1 selected give {P1:"10"}.
     */
    private val totalCurrencyForPassenger = combineTwo(
        totalCurrencyMap, selectedPassengerName
    ) { totalCurrencyMap, selectedPassengerName ->
        val currMap = mutableMapOf<String, String>()
        totalCurrencyMap?.forEach { (bagId, currency) ->
            if (bagId.flightRph == selectedPassengerName) {
                currMap[bagId.passengerRph] = currency
            }
        }
        // A null total map yields an empty map rather than null.
        currMap
    }

    // ========== List Management ==========
    override fun getBags() = bags
    /**
     * Each option list passes through BagSizeComparator and is then wrapped in SelectableBagItem;
     * a null list stays null.
     */
    private val bags: LiveData<List<SelectableBagItem>?> = bagOptions.map {
        BagSizeComparator().apply(it)
    }.map {
        it?.map { bag ->
            SelectableBagItem(bag)
        }
    }

    final override fun getCheckedBagsSpecialOfferBannerVisibility() = checkedBagsSpecialOfferBannerVisibility
    /**
     * Shows the banner if any option has discounts and a positive full price; a null option list
     * hides it.
     */
    private val checkedBagsSpecialOfferBannerVisibility: LiveData<Boolean> = bagOptions.map { list ->
        list?.any { item ->
            item.bag.isHasDiscounts && item.bag.fullPrice > 0
        } ?: false
    }

    override fun getPassengerTabs() = passengerTabs
    /**
     * A missing passenger list becomes empty, so the tab builder always gets a list.
     */
    private val passengerTabs: LiveData<List<PriceItem>> = zipTwo(
        passengerBagInfo,
        totalCurrencyForPassenger
    ) { passengers, totals -> PassengerTabContentViewCase().invoke(passengers.orEmpty(), totals) }

    init {
        selectedTabIndex.value = 0
        // Each flight tab change, including the initial 0, resets the passenger tab to the first
        // passenger.
        selectedTabIndex.map {
            // reset passenger tab index
            selectedPassengerIndex.value = 0
        }.observe()
    }

    // ========== Carry-on Bag Management ==========
    private val carryOnSelection: LiveData<CarryOnBag?> = filter(
        combineThree(
            bagInteractor.carryOnBags,
            selectedPassengerName,
            selectedPassengerId
        ) { carryOn, passengerName, passengerId ->
            carryOnEnabled.value = carryOn != null && !bagInteractor.isCarryOnRestricted
            // carryOnEnabled is updated on every recompute as a side effect, before the
            // per-passenger lookup, so it reflects the whole carry-on payload even when no
            // passenger is resolved yet.
            if (passengerName == null || passengerId == null)
                null
            else carryOn?.carryOnBagMap?.get(passengerName to passengerId)
        }
    ) { it != null }

    override fun getCarryOnBagInfo(): LiveData<CarryOnBag?> = carryOnSelection

    /**
     * Reports the selected carry-on's bagInventory, or 0 when there is none.
     */
    override fun getBagCount() = carryOnPriceRes
    private val carryOnPriceRes: LiveData<Int> = carryOnSelection.map { it?.bagInventory ?: 0 }

    override fun getSelectedBag() = carryOnDescription
    /**
     * Missing dimensions fall back to 0 in the description's width, height and depth arguments.
     */
    private val carryOnDescription: LiveData<LocalizedMessage> = carryOnSelection.map {
        LocalizedMessage(
            R.string.sh_cabin_bag_description,
            it?.bagWidth ?: 0,
            it?.bagHeight ?: 0,
            it?.bagDepth ?: 0,
        )
    }

    // Derived carry-on selection type for toggle states
    private val carryOnSelectionType: LiveData<BagSelectionType> = carryOnSelection.map { carryOn ->
        when {
            // Carry-on is checked first, so a record flagged with both carry-on and cabin bag
            // reports CARRY_ON.
            carryOn?.isCarryOnAdded == true -> BagSelectionType.CARRY_ON
            carryOn?.isCabinBagAdded == true -> BagSelectionType.CABIN_BAG
            else -> BagSelectionType.NONE
        }
    }

    override fun getCabinBagStatus(): LiveData<BagSelectionType> = carryOnSelectionType

    private val isSelectionRegional = carryOnSelection.map { it?.isRegional == true }
    final override fun getCarryOnPrice() = carryOnPrice
    /**
     * Besides producing the price message, this writes cabinBagText and carryOnUnavailable each
     * time it recomputes.
     */
    private val carryOnPrice: LiveData<LocalizedMessage> = zipTwo(
        bagInteractor.currency, carryOnSelection
    ) { currency, selection ->
        // zipTwo only emits once both values are there.
        val carryOnSelection = selection!!
        cabinBagText.value =
            if (carryOnSelection.price > 0) LocalizedMessage(R.string.sh_cabin_bag_placed_at_free)
            else LocalizedMessage(R.string.sh_cabin_bag_placed_at_no_price)
        carryOnUnavailable.value = carryOnSelection.isUnavailable && !carryOnSelection.isIncluded
        // Cases are checked in order: unavailable, sold out, priced, otherwise included. An
        // included bag always gets the included message. For example, price 25, not included, not
        // sold out and available yields the description message with the currency and 25.
        when {
            carryOnSelection.isUnavailable && !carryOnSelection.isIncluded -> LocalizedMessage(R.string.sh_cabin_bag_carry_on_unavailable)
            carryOnSelection.isSoldout && !carryOnSelection.isIncluded -> LocalizedMessage(
                R.string.sh_cabin_bag_carry_on_sold_out, currency, carryOnSelection.price
            )

            carryOnSelection.price > 0 && !carryOnSelection.isIncluded -> LocalizedMessage(
                R.string.sh_cabin_bag_carry_on_description, currency, carryOnSelection.price
            )

            else -> LocalizedMessage(R.string.sh_cabin_bag_carry_on_included)
        }
    }

    override fun getFareSummary(): LiveData<LocalizedMessage> = cabinBagText

    override fun isCarryOnBagIncluded() = isCarryOnBagIncluded
    /**
     * True for an infant, a regional selection or an included carry-on; a passenger not found in
     * the list counts as not an infant.
     */
    private val isCarryOnBagIncluded: LiveData<Boolean> = combineFour(
        passengerBagInfo,
        selectedPassengerId,
        isSelectionRegional,
        carryOnSelection
    ) { infoList, currentPassengerRph, isRegional, carryOnSelectionValue ->
        val currentInfo = infoList?.find { it.rph == currentPassengerRph }
        (currentInfo?.isInfant == true) || isRegional == true || carryOnSelectionValue?.isIncluded == true
    }

    override fun getCarryOnBagPolicyVisibility() = carryOnBagPolicyVisibility
    private val carryOnBagPolicyVisibility: LiveData<Boolean> = zipFour(
        passengerBagInfo,
        selectedPassengerId,
        isSelectionRegional,
        carryOnSelection
    ) { infoList, currentPassengerRph, isRegional, carryOnSelectionValue ->
        val currentInfo = infoList?.find { it.rph == currentPassengerRph }
        // isInfant == false means the passenger must be found and not an infant. isIncluded ==
        // false also proves the selection is non-null, which allows the isEditable access.
        val canContinue = (currentInfo?.isInfant == false)
                && !isRegional
                && carryOnSelectionValue?.isIncluded == false
                && carryOnSelectionValue.isEditable
        if (canContinue) {
            // The policy text and visibility come from a remote-config JSON string. If parsing
            // yields null, the text is cleared and the policy stays hidden.
            val remoteConfig = FirebaseRemoteConfigWrapper.getShcbCarryOnBagsPolicy()
            val policy = JsonUtils.fromJson(remoteConfig, RemoteConfigData::class.java)
            bagPolicyText.value = policy?.text
            policy != null && policy.isVisible
        } else false
    }

    init {
        // Each loading change is forwarded as a request started or finished call to the shared
        // InternetActionManager.
        bagInteractor.loadingState.map {
            if (it) InternetActionManager.existing.onRequestStarted()
            else InternetActionManager.existing.onRequestFinished()
        }.observe()
        
        // Initialize passenger bag selections: only the first passenger not yet checked in starts as true
        bagInteractor.passengerDetails.observe(Observer { passengerBagInfoMap ->
            val allPassengerIds = passengerBagInfoMap?.values?.flatten().orEmpty()
            // Passengers are flattened across all flights, and the first non-infant in that order
            // gets the initial true. For example, [infant "1", adult "2", adult "3"] sets "2" to
            // true and the others to false.
            val lastUncheckedId = allPassengerIds.firstOrNull { !it.isInfant }?.rph ?: ""
            
            // Only initialize if not already set
            if (passengerSelections.isEmpty()) {
                // Runs only while the map is empty, so later emissions neither reset choices nor
                // add passengers that appear afterwards.
                allPassengerIds.forEach { passengerInfo ->
                    passengerSelections[passengerInfo.rph] = passengerInfo.rph == lastUncheckedId
                }
            }
        })
    }

    /**
     * Merges two sources into the toggle state: toggle changes are stored for the current
     * passenger, and passenger changes replay that passenger's stored value.
     */
    private val hasCarryOnCheck: LiveData<Boolean> = filter(
        merge(
            // When toggle changes: update current passenger's selection to match toggle
            sameBagsForAll.map { sameBagsValue ->
                val currentId = selectedPassengerId.value
                if (currentId != null && sameBagsValue != null) {
                    // A toggle set before a passenger is resolved is passed on but not stored.
                    passengerSelections[currentId] = sameBagsValue
                }
                sameBagsValue
            },
            // When passenger tab changes: return that passenger's stored selection
            selectedPassengerId.map { passengerId ->
                if (passengerId != null) {
                    // A passenger with no stored value gives null, which the filter drops, so the
                    // previous toggle state stays shown.
                    passengerSelections[passengerId]
                } else null
            }
        )
    ) { it != null }.map { it!! }

    // ========== Override Methods ==========
    override fun onDataCleared() {}

    override fun policyMessageExpanded(): LiveData<Boolean> = hasCarryOnCheck

    override fun noSelectionErrorEvent(): LiveData<SingleUseValue<Pair<String, String>>> = bagSavedEvent

    /**
     * The policy event fires and the click is tracked only while online; otherwise only the
     * no-internet message is shown.
     */
    override fun onBaggagePolicyClicked() {
        // Only show bags policy dialog when there is internet connection
        InternetActionManager.existing.let { im ->
            if (!im.isInternetAvailable()) {
                im.showNoInternetMessage(null)
            } else {
                analytics.trackClickEvent(ClickEvent("BagsPolicyLink", bagLabel))
                bagsPolicyVisible.value = SingleUseValue(true)
            }
        }
    }

    protected fun addAnalyticsHandler(handler: AnalyticsHandler) {
        analytics.trackEvent(AnalyticsEvents.BAGS, handler)
    }

    fun updateBagPolicyText(text: String?) {
        bagPolicyText.value = text
    }

    // ========== Same Bags Toggle Management ==========
    
    // Updates the same-bags toggle state
    override fun setPolicyMessageExpanded(expanded: Boolean) {
        sameBagsForAll.value = expanded
    }

    /**
     * Silently does nothing until both the flight and the passenger are resolved.
     */
    private fun updateBagSelection(selection: BagSelectionType) {
        val passengerName = selectedPassengerName.value
        val passengerId = selectedPassengerId.value
        if (passengerName != null && passengerId != null) {
            bagInteractor.setSelection(passengerName, passengerId, selection)
        }
    }

    override fun onCabinBagClicked() {
        // check-in bag button - toggles between CABIN_BAG and NONE
        val enabled = carryOnSelection.value?.isCabinBagEnabled ?: false
        // Clicks are ignored when the current carry-on record disables the cabin bag or when no
        // record is loaded.
        if (enabled) {
            // Anything other than CABIN_BAG switches to CABIN_BAG, so a selected carry-on is
            // replaced rather than kept alongside it.
            val newSelection = when (carryOnSelectionType.value) {
                BagSelectionType.CABIN_BAG -> {
                    analytics.trackClickEvent(ClickEvent("RemoveCheckInBagButton", bagLabel))
                    BagSelectionType.NONE
                }

                else -> {
                    analytics.trackClickEvent(ClickEvent("AddCheckInBagButton", bagLabel))
                    BagSelectionType.CABIN_BAG
                }
            }
            updateBagSelection(newSelection)
        }
    }

    override fun onCarryOnClicked() {
        // carry-on bag button - toggles between CARRY_ON and NONE
        val enabled = carryOnSelection.value?.isCarryOnEnabled ?: false
        // Clicks are ignored unless the carry-on record enables carry-on. Like the cabin-bag
        // toggle, any other state, including CABIN_BAG, switches to CARRY_ON.
        if (enabled) {
            val newSelection = when (carryOnSelectionType.value) {
                BagSelectionType.CARRY_ON -> {
                    analytics.trackClickEvent(ClickEvent("RemoveCarryOnBagButton", bagLabel))
                    BagSelectionType.NONE
                }

                else -> {
                    analytics.trackClickEvent(ClickEvent("AddCarryOnBagButton", bagLabel))
                    BagSelectionType.CARRY_ON
                }
            }
            updateBagSelection(newSelection)
        }
    }

    override fun onContinueClicked() {
        // continue button
        analytics.trackClickEvent(ClickEvent("ContinueButton", bagLabel))
        // Continuing only asks the interactor to refresh bags. Any validation result comes back
        // through the selection-error and error-notification streams.
        bagInteractor.refreshBags()
    }

    override fun onBagClicked(bag: Bag) {
        val passengerName = selectedPassengerName.value
        val passengerId = selectedPassengerId.value
        if (passengerName != null && passengerId != null) {
            // The options are looked up by bag size. isClickedBagSelected holds the option
            // matching the clicked size, whatever its selected flag.
            val selections = bagOptions.value
            val isClickedBagSelected = selections?.find { it.bag.bagSize == bag.bagSize }
            val prevSelection = selections?.find { it.selected }
            // The included bag is the option whose cost is zero.
            val includedBagExists = selections?.find { it.bag.cost.cost.isZeroFloat }
            val isIncludedBagSelected =
                prevSelection?.bag?.bagSize == includedBagExists?.bag?.bagSize
            // Tracking is skipped only when the click targets the included bag while it is already
            // selected. For example, with a free 20 kg bag selected, tapping 20 kg again sends no
            // event, while tapping 32 kg sends one.
            val isChanged = includedBagExists == null ||
                (includedBagExists.bag.bagSize != bag.bagSize) || !isIncludedBagSelected
            if (isChanged) {
                analytics.trackClickEvent(
                    BagWeightButtonEvent(
                        bag.bagSize,
                        isClickedBagSelected != null && !isClickedBagSelected.selected,
                        bagLabel
                    )
                )
            }

            // The selection is always forwarded, whether or not an analytics event was sent.
            bagInteractor.selectBag(passengerName, passengerId, bag)
        }
    }

    override fun onCarryOnInfoClicked() {
        // info button
        analytics.trackClickEvent(ClickEvent("CarryOnInfoButton", bagLabel))
        // Each click emits a fresh single-use event so the info view opens once per click.
        carryOnInfoVisible.value = SingleUseValue(true)
    }

    override fun onCleared() {
        super.onCleared()
        // Sends a final finished call so a request started by this model does not outlive it.
        InternetActionManager.existing.onRequestFinished()
    }

    override fun onPassengerSelected(position: Int) {
        val tabIndex = position
        // Negative positions, such as a -1 from a failed indexOfFirst lookup, are ignored.
        // Analytics reports the tab as 1-based.
        if (tabIndex >= 0) {
            selectedPassengerIndex.value = tabIndex
            analytics.trackClickEvent(PassengerTabEvent(tabIndex + 1, bagLabel))
        }
    }

    override fun onFlightSelected(position: Int) {
        val tabIndex = position
        if (tabIndex >= 0) {
            selectedTabIndex.value = tabIndex
            // Tab 0 is reported as outbound and every other tab as inbound.
            analytics.trackClickEvent(
                if (tabIndex == 0) ClickEvent("OutboundTab", bagLabel)
                else ClickEvent("InboundTab", bagLabel)
            )
        }
    }
}
