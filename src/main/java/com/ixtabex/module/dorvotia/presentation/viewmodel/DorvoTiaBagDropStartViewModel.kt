/*
 * Turns a Next click into a one-shot event on a shared flow, which the start screen collects to
 * move on to scanning.
 */
package com.ixtabex.module.dorvotia.presentation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.ixtabex.core.utils.analytics.AnalyticsTracker
import com.ixtabex.module.dorvotia.presentation.DorvoTiaViewModel
import com.ixtabex.module.dorvotia.presentation.fragments.DorvoTiaBagDropStartFragmentArgs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
internal class DorvoTiaBagDropStartViewModel @Inject constructor(
        savedStateHandle: SavedStateHandle,
        private val analytics: AnalyticsTracker
) : DorvoTiaViewModel() {

    val args = DorvoTiaBagDropStartFragmentArgs.fromSavedStateHandle(savedStateHandle)

    private val _proceedToScan = MutableSharedFlow<Boolean>()
    val proceedToScan: SharedFlow<Boolean> = _proceedToScan.asSharedFlow()

    fun onNextButtonClicked() {
        viewModelScope.launch {
            // A SharedFlow with no replay or buffer drops emissions when nothing collects, and
            // otherwise suspends until every collector takes the value. False follows true, so
            // each click ends back in the reset value.
            _proceedToScan.emit(true)
            _proceedToScan.emit(false)
        }
    }
}
