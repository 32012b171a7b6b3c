/*
 * Adapts a manage-flow bag interactor into the LiveData a bag selection screen observes. Most
 * outputs pass interactor streams through unchanged. Others are derived: the bag list is filtered,
 * and the continue and policy-visibility flags are computed from passenger info, the selected
 * passenger and the carry-on bag. Continue clicks check connectivity first, and loading emissions
 * set a pending flag that the next resume consumes to reset the interactor.
 */
package com.ixtabex.architecture.screen.bags.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import app.codes.BagRule
import app.format.ResourceProvider
import com.ixtabex.core.model.RemoteConfigData
import com.ixtabex.core.model.TripSummary
import com.ixtabex.core.network.base.InternetActionManager
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import com.ixtabex.core.utils.OneShotFlag
import com.ixtabex.core.utils.SingleUseValue
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.core.utils.analytics.BaseAnalyticsEventSubclass
import com.ixtabex.core.utils.combineFour
import com.ixtabex.core.utils.onEach
import com.ixtabex.core.utils.zipFour
import com.ixtabex.core.viewmodel.BaseBagViewModelImpl
import com.ixtabex.core.viewmodel.CarryOnBag
import com.ixtabex.core.viewmodel.NoBag
import com.ixtabex.core.viewmodel.NoBagViewModel
import com.ixtabex.core.viewmodel.PassengerBagInfo2
import com.ixtabex.core.viewmodel.SelectableBagItem
import com.ixtabex.network.model.Bag
import com.ixtabex.network.utils.JsonUtils

class ManageFlowBagViewModel(
	bagInteractor: ManageFlowBagInteractor,
	analytics: AnalyticsTracker,
	passengerLimit: Int,
	resources: ResourceProvider,
	private val internetActionManager: InternetActionManager
) : BaseBagViewModelImpl(
	bagInteractor,
	analytics,
	passengerLimit,
	resources
), NoBagViewModel {

	/**
	 * Constructor parameters aren't properties, so the interactor is kept here for the later
	 * submitTripSummary and reset calls.
	 */
	private val bagInteractor2: ManageFlowBagInteractor = bagInteractor
	/**
	 * A null summary becomes an empty TripSummary, so observers of getTripSummary get a non-null
	 * value.
	 */
	private val tripSummary: LiveData<TripSummary> = bagInteractor.tripSummary
		.map { summary: TripSummary? ->
			summary ?: TripSummary()
		}
	/**
	 * For example, bag number 2 is kept only if its subGroup is in SH_EXTRA, and any bag in
	 * SH_SMALL is dropped even when it is number 1.
	 */
	private val bagItems = super.bags
		.map { list: List<SelectableBagItem>? -> this.excludeSmallHandBags(list) }
	private val tripSummaryResult: LiveData<SingleUseValue<TripSummary>> =
		bagInteractor.tripSummaryLiveData
	private val bagState: LiveData<OneShotFlag> = bagInteractor.navigationEvents
	private val bagCountResult: LiveData<SingleUseValue<Int>> = bagInteractor.messageResIds
	private val messageResult: LiveData<SingleUseValue<String>> = bagInteractor.messageTexts
	private val carryOnState: LiveData<NoBag> = bagInteractor.completionEvents
	private var showDialog = MutableLiveData(false)
	/**
	 * True only when a carry-on exists and is regional; a null carry-on gives false.
	 */
	private val carryOnFlag =
		carryOnBagInfo.map { carryOn: CarryOnBag? -> carryOn != null && carryOn.isRegional }
	/**
	 * Any one reason is enough: an adult on a non-regional flight with a pre-purchased carry-on
	 * gives true. If no passenger's rph matches the selected id, the infant check gives false.
	 */
	private val isContinueEnabled = combineFour(
		passengerBagInfo,
		selectedPassengerId,
		carryOnFlag,
		carryOnBagInfo
	) { userInfo: List<PassengerBagInfo2>?, selectedId: String?, isRegional: Boolean?, selectedCarryOnBag: CarryOnBag? ->
		userInfo?.firstOrNull { it.rph == selectedId }?.isInfant == true
				|| isRegional == true
				|| (selectedCarryOnBag?.isIncluded == true)
				|| (selectedCarryOnBag?.isPrePurchased == true)
	}
	/**
	 * A passenger lookup that finds no match yields null rather than false, so the policy stays
	 * hidden. The isIncluded == false check also smart-casts carryOn to non-null for the checks
	 * after it.
	 */
	private val isRemoteConfigVisible = zipFour(
		passengerBagInfo,
		selectedPassengerId,
		carryOnFlag,
		carryOnBagInfo
	) { passengerBagInfo: List<PassengerBagInfo2>?, rph: String?, isRegional: Boolean, carryOn: CarryOnBag? ->
		if (
			(passengerBagInfo?.firstOrNull { it.rph == rph }?.isInfant == false) &&
			!isRegional &&
			carryOn?.isIncluded == false &&
			carryOn.isEditable &&
			!carryOn.isPrePurchased
		) {
			// The policy text is updated even when the remote config entry can't be parsed
			val data = JsonUtils.fromJson(
				FirebaseRemoteConfigWrapper.getShcbCarryOnBagsPolicy(),
				RemoteConfigData::class.java
			)
			updateBagPolicyText(data?.text)
			// A config entry that can't be parsed gives null data and so hides the policy.
			return@zipFour data != null && data.isVisible
		}
		false
	}

	// Keeps bags that aren't small hand bags and are either the first bag or an extra hand bag
	private fun excludeSmallHandBags(list: List<SelectableBagItem>?): List<SelectableBagItem>? {
		return list?.filter { item ->
			val bag: Bag = item.selectableBag.bag
			!BagRule.SH_SMALL.codes.contains(bag.subGroup) &&
				(bag.number == 1 || BagRule.SH_EXTRA.codes.contains(bag.subGroup))
		}
	}

	override fun getCarryOnState(): LiveData<NoBag> {
		return carryOnState
	}

	/**
	 * Nothing is held here that needs clearing.
	 */
	override fun onDataCleared() {}

	override fun getShowDialog(): LiveData<Boolean> {
		return showDialog
	}

	/**
	 * Exposed as the carry-on policy visibility: the remote config visibility, not the continue-enabled check.
	 */
	override fun getCarryOnBagPolicyVisibility(): LiveData<Boolean> {
		return isRemoteConfigVisible
	}

	fun getInternetActionManager(): InternetActionManager {
		return internetActionManager
	}

	override fun getTripSummary(): LiveData<TripSummary> {
		return tripSummary
	}

	override fun getMessageResult(): LiveData<SingleUseValue<String>> {
		return messageResult
	}

	override fun getBagCountResult(): LiveData<SingleUseValue<Int>> {
		return bagCountResult
	}

	override fun getTripSummaryResult(): LiveData<SingleUseValue<TripSummary>> {
		return tripSummaryResult
	}

	override fun onBagsConfirmed() {
		bagInteractor2.submitTripSummary()
	}

	override fun getBagState(): LiveData<OneShotFlag> {
		return bagState
	}

	override fun onContinueClicked() {
		// When offline only the dialog flag is set, and the base continue handling isn't run.
		if (!internetActionManager.isInternetAvailable()) {
			showDialog.value = true
		} else {
			super.onContinueClicked()
		}
	}

	/**
	 * Written by the loadingState observer and read once by onResumeRefresh.
	 */
	private var pendingBagRefresh = false

	// Returns whether a refresh is pending and clears the flag
	private fun consumePendingBagRefresh(): Boolean {
		val pending = pendingBagRefresh
		pendingBagRefresh = false
		return pending
	}

	/**
	 * Returns the wrapped stream below, not super.loadingState, so its side effects apply to
	 * screen observers.
	 */
	override fun getLoadingState() = loadingState
	private val loadingState: LiveData<SingleUseValue<Boolean>> =
		super.loadingState
			.onEach { singleUseValue: SingleUseValue<Boolean>? ->
				if (singleUseValue?.peekValue() == true) {
					// An analytics event is added on each emission whose value is true.
					addAnalyticsHandler(BaseAnalyticsEventSubclass())
				}
			}
			.onEach { singleUseValue: SingleUseValue<Boolean>? ->
				pendingBagRefresh = singleUseValue != null && singleUseValue.peekValue()
			}

	override fun onResumeRefresh() {
		// A second resume with no new loading emission in between doesn't reset again, because the
		// flag was cleared here.
		if (consumePendingBagRefresh()) {
			bagInteractor2.reset()
		}
	}

	override fun isCarryOnBagIncluded(): LiveData<Boolean> {
		// The continue-enabled check counts infants and regional carry-ons as well as included or
		// pre-purchased bags.
		return isContinueEnabled
	}

	override fun getBags(): LiveData<List<SelectableBagItem>?> {
		return bagItems
	}
}
