/*
 * Backs one lounge page: reads the Lounge argument from saved state and publishes its first
 * product as LoungeItemData through a StateFlow. Tapping a passenger flips that passenger's
 * selection, rebuilds the state and sends an ADD or REMOVE update with the passenger code and
 * price through the injected use case. Passengers whose lounge is already included cannot be
 * toggled.
 */
package com.ixtabex.module.travelExtrasLounge.presentation.viewmodels

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.ixtabex.core.utils.PriceUtils
import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeItemData
import com.ixtabex.module.travelExtrasLounge.domain.data.LoungeUpdateData
import com.ixtabex.module.travelExtrasLounge.domain.useCase.SendLoungeUpdateDataUseCase
import com.ixtabex.network.model.Action
import com.ixtabex.network.model.travelextra.Lounge
import com.ixtabex.network.model.travelextra.Passenger
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@StabilityInferred(parameters = 0)
@HiltViewModel
class TravelExtrasLoungeItemViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val sendLoungeUpdateDataUseCase: SendLoungeUpdateDataUseCase
) : ViewModel() {

    /**
     * Null when no "lounge" argument was saved; loadData then leaves the state null.
     */
    private val lounge: Lounge? = savedStateHandle.get("lounge")
    private val _loungeItemState = MutableStateFlow<LoungeItemData?>(null)
    val loungeItemState: StateFlow<LoungeItemData?> = _loungeItemState.asStateFlow()

    init {
        loadData()
    }

    private fun loadData() {
        // A null or empty lounges list leaves the state unchanged; otherwise only the entry at
        // LOUNGE_INDEX is shown.
        lounge?.lounges?.let {
            if (it.isNotEmpty()) {
                val newLounge = it[LOUNGE_INDEX]
                _loungeItemState.value = newLounge.run {
                    val currency = PriceUtils.resolveCurrencySymbol(lounge.currencyCode)
                    LoungeItemData(
                        productTitle = productTitle,
                        productDescription = productDesc,
                        currency = currency,
                        price = productPrice,
                        passengers = passengers,
                    )
                }
            }
        }
    }

    /**
     * Calls for passengers whose lounge is already included do nothing: no flag change, no state
     * change and no update sent.
     */
    fun onPassengerSelection(passenger: Passenger, price: Float) {
        if (!passenger.loungeIncluded) {
            // The flag is flipped on the passenger object that was passed in; no copy is made
            // here.
            passenger.loungeSelected = !passenger.loungeSelected
            // Clearing to null before loadData makes the state change twice, so the rebuilt item
            // is assigned even if it compares equal to the previous one.
            _loungeItemState.value = null
            loadData()
            if (passenger.loungeSelected) {
                // A passenger going from unselected to selected sends ADD with the row's price as
                // cost, for example a price of 25.0 gives cost 25.0.
                sendLoungeUpdateDataUseCase(
                    LoungeUpdateData(
                        action = Action.ADD,
                        code = passenger.code,
                        cost = price
                    )
                )
            } else {
                // Deselecting sends REMOVE with the same price that was passed in for this row.
                sendLoungeUpdateDataUseCase(
                    LoungeUpdateData(
                        action = Action.REMOVE,
                        code = passenger.code,
                        cost = price
                    )
                )
            }
        }
    }

    companion object {
        /**
         * Only the first product of a lounge is read.
         */
        const val LOUNGE_INDEX = 0
    }
}
