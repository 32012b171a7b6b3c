/*
 * Checks a scanned barcode string through a use case and publishes the result as LiveData for a
 * scan screen. Each call to validateBagTag starts its own collection in viewModelScope. That
 * collection writes scanState for every tag the use case emits, until the view model is cleared.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.data.local.dao.model.DorvoTiaBagTag
import com.ixtabex.module.dorvotia.domain.usecases.IsValidBagTagUseCase
import com.ixtabex.module.dorvotia.presentation.DorvoTiaViewModel
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaBagDropScanFragmentArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@HiltViewModel
internal class DorvoTiaBagDropScanViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
        private val analytics: AnalyticsTracker,
        private val isValidBagTagUseCase: IsValidBagTagUseCase
) : DorvoTiaViewModel() {
    val args = DorvoTiaBagDropScanFragmentArgs.fromSavedStateHandle(savedStateHandle)
    private val _scanState = MutableLiveData<BarcodeScanState>()
    val scanState: LiveData<BarcodeScanState> = _scanState

    fun validateBagTag(data: String) {
        isValidBagTagUseCase.invoke(data).onEach { tag: DorvoTiaBagTag? ->
            when (tag) {
                // A null tag from the use case means the scanned text is not a valid bag tag.
                null -> _scanState.value = BarcodeScanState.InvalidTag
                else -> {
                    _scanState.value = BarcodeScanState.ValidTag(tag.serialNumber)
                    // LiveData setValue delivers synchronously to active observers, so they
                    // receive ValidTag and then Idle. Idle leaves the state ready for the next
                    // scan, even one with the same serial number.
                    _scanState.value = BarcodeScanState.Idle
                }
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Outcomes of one scan; only ValidTag carries data, the tag's serial number.
     */
    internal sealed class BarcodeScanState {
        data class ValidTag(val serialNumber: String) : BarcodeScanState()
        object InvalidTag : BarcodeScanState()
        object Idle : BarcodeScanState()
    }
}
