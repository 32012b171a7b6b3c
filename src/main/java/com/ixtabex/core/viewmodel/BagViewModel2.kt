package com.ixtabex.core.viewmodel

import androidx.lifecycle.LiveData
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.network.model.Bag

/**
 * The bags screen: flight and passenger tabs, the checked bag offers of the selected passenger,
 * the carry-on choice and the bag policy. The vals are bound by the carry-on bag layout.
 */
interface BagViewModel2 {
    val bags: LiveData<List<SelectableBagItem>?>
    /**
     * True when the selected passenger is the one a send stopped at for lack of a choice.
     */
    val cabinBagSelectionError: LiveData<Boolean>
    val cabinBagStatus: LiveData<BagSelectionType>
    val carryOnBagInfo: LiveData<CarryOnBag?>
    val carryOnBagInfoUnavailableVisibility: LiveData<Boolean>
    val carryOnBagPolicyVisibility: LiveData<Boolean>
    val carryOnPrice: LiveData<LocalizedMessage>
    val checkedBagsSpecialOfferBannerVisibility: LiveData<Boolean>
    val flightSelectorVisibility: LiveData<Boolean>
    val flightTitles: LiveData<List<JourneyTitleItem>?>
    val passengerTabs: LiveData<List<PriceItem>>
    val priorityBoardingComponentVisible: LiveData<Boolean>
    val isCarryOnBagIncluded: LiveData<Boolean>
    /**
     * One event per send of the bags: true when they were accepted.
     */
    val loadingState: LiveData<SingleUseValue<Boolean>>

    fun onCabinBagClicked()

    fun onCarryOnClicked()

    fun onCarryOnInfoClicked()

    fun selectedFlightPosition(): LiveData<Int>

    fun selectedPassengerPosition(): LiveData<Int>

    fun onFlightSelected(position: Int)

    fun onPassengerSelected(position: Int)

    fun onBagClicked(bag: Bag)

    fun onContinueClicked()

    fun onBaggagePolicyClicked()

    fun openBaggagePolicyEvent(): LiveData<SingleUseValue<Boolean>>

    fun showUnavailabilityInfoEvent(): LiveData<SingleUseValue<Boolean>>

    fun policyMessageText(): LiveData<String>

    fun policyMessageExpanded(): LiveData<Boolean>

    fun setPolicyMessageExpanded(expanded: Boolean)

    /**
     * The flight and passenger rph a send stopped at because nothing was chosen for them.
     */
    fun noSelectionErrorEvent(): LiveData<SingleUseValue<Pair<String, String>>>
}
