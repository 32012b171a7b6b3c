/*
 * Exposes a menu path string from the injected use case as a read-only state flow, filled once
 * when the view model is created.
 */
package com.ixtabex.module.inFlightDining.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.ixtabex.module.inFlightDining.domain.useCase.GetInFlightDiningMenuUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class InFlightDiningViewModel @Inject constructor(
    private val getInFlightDiningMenuUseCase: GetInFlightDiningMenuUseCase
) : ViewModel() {

    /**
     * The empty start value is replaced during construction, because init calls the non-suspending
     * use case before any collector can subscribe.
     */
    private val _inFlightMenuPath = MutableStateFlow("")
    val inFlightMenuPath: StateFlow<String> = _inFlightMenuPath

    init {
        loadInFlightMenu()
    }

    private fun loadInFlightMenu() {
        val menuPath = getInFlightDiningMenuUseCase()
        _inFlightMenuPath.value = menuPath
    }
}
