/*
 * Maps scale events from the bag-weighing use case onto UI states that a screen observes.
 * initialize must run first: it reads the navigation arguments into args and starts collecting the
 * use case's flow for the given connection. Each event becomes one WeightState on _state, and
 * stable readings are checked against the selected bag's allowance. reset sets the state back to
 * Idle.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import com.ixtabex.module.dorvotia.domain.usecases.WeightBagOnDorvotiaDeviceUseCase
import com.ixtabex.module.dorvotia.presentation.DorvoTiaViewModel
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaWeightFragmentArgs
import com.dorvotia.airwareapplianceapi.DorvotiaPassengerAPI
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class DorvoTiaWeightViewModel @Inject constructor(
    private val weightBagUseCase: WeightBagOnDorvotiaDeviceUseCase
) : DorvoTiaViewModel() {

    /**
     * Set only by initialize, and read in the WeightStable branch, so that branch depends on
     * initialize having run first.
     */
    lateinit var args: DorvoTiaWeightFragmentArgs

    private val _state = MutableLiveData<WeightState>()

    /**
     * Each read builds a new filtered LiveData that skips a value equal to the one before it.
     * Data-class states compare by their fields, so a repeated identical reading is not delivered
     * twice.
     */
    val state: LiveData<WeightState>
        get() = _state.distinctUntilChanged()

    fun initialize(bundle: Bundle, connection: DorvotiaPassengerAPI) {
        args = DorvoTiaWeightFragmentArgs.fromBundle(bundle)
        // The collector lives in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // Calling initialize again starts a second collector on the same state.
        viewModelScope.launch {
            weightBagUseCase.invoke(connection).collect { weightEvent ->
                when (weightEvent) {
                    is WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.WeightChanged -> {
                        _state.value =
                            WeightState.WeightChanged(weightEvent.weight, weightEvent.weightUnit)
                    }
                    is WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.WeightStable -> {
                        val selectedBagWeight = args.selectedBag.baggageAllowanceDetails.weight
                        // The reading is truncated before the comparison. For example, 23.9
                        // against an allowance of 23 gives 23 > 23, which is false, so the bag
                        // counts as stable and not overweight.
                        if (weightEvent.weight.toInt() > selectedBagWeight.weight) {
                            _state.value = WeightState.WeightOverweight(
                                weightEvent.weight,
                                weightEvent.weightUnit,
                                selectedBagWeight.weight,
                                selectedBagWeight.code
                            )
                        } else {
                            // Let the reading settle before stopping the scale
                            delay(1000)
                            // The delay suspends this collector, so later events are handled only
                            // after the scale is stopped and WeightStable is posted.
                            connection.stopScale()
                            _state.value =
                                WeightState.WeightStable(weightEvent.weight, weightEvent.weightUnit)
                        }
                    }

                    WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.Completed -> {
                        _state.value = WeightState.Completed
                    }

                    WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.Error -> {
                        _state.value = WeightState.WeightError
                    }
                    WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.ItemRemoved -> {
                        _state.value = WeightState.ItemRemoved
                    }
                    WeightBagOnDorvotiaDeviceUseCase.ScaleBagState.Running -> {
                        _state.value = WeightState.Weighing
                    }
                    else -> {}
                }
            }
        }
    }

    sealed class WeightState {
        object Idle : WeightState()
        data class WeightChanged(val value: Float, val unit: String) : WeightState()
        object Weighing : WeightState()

        data class WeightStable(val value: Float, val unit: String) : WeightState()
        data class WeightOverweight(
            val value: Float,
            val unit: String,
            val allowedWeight: Int,
            val allowedUnit: String
        ) : WeightState()

        object ItemRemoved : WeightState()
        object WeightError : WeightState()
        object Completed : WeightState()
    }

    /**
     * Clears the last result so the observing screen starts again from Idle.
     */
    fun reset() {
        _state.value = WeightState.Idle
    }

}
