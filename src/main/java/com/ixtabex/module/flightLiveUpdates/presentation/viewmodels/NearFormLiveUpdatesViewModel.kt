/*
 * Chooses which live updates address to build from the fragment's arguments. It holds the result
 * in a state flow that starts as an empty string.
 */
package com.ixtabex.module.flightLiveUpdates.presentation.viewmodels

import androidx.lifecycle.ViewModel
import com.ixtabex.Configs
import com.ixtabex.module.flightLiveUpdates.domain.usecase.GetLiveUpdatesURLForFlightUseCase
import com.ixtabex.module.flightLiveUpdates.domain.usecase.GetLiveUpdatesURLWithPnrForFlightUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

@HiltViewModel
class NearFormLiveUpdatesViewModel @Inject constructor(
    private val getLiveUpdatesURLForFlightUseCase: GetLiveUpdatesURLForFlightUseCase,
    private val getLiveUpdatesURLWithPnrForFlightUseCase: GetLiveUpdatesURLWithPnrForFlightUseCase,
    private val localConfigs: Configs,
) : ViewModel() {

    /**
     * Stays empty when neither complete set of arguments is given, so the fragment then loads
     * nothing.
     */
    private val _flightLiveUpdateUrl = MutableStateFlow("")
    val flightLiveUpdateUrl: StateFlow<String> = _flightLiveUpdateUrl

    /**
     * Building the address is synchronous, so the flow holds the new value before fetchUrl
     * returns.
     */
    private fun updateUrlForFlightNumber(flightNumber: String, departureDate: String) {
        _flightLiveUpdateUrl.value =
            getLiveUpdatesURLForFlightUseCase.invoke(flightNumber, departureDate)
    }

    private fun updateUrlForPnr(pnr: String, name: String, routeIndex: String) {
        _flightLiveUpdateUrl.value =
            getLiveUpdatesURLWithPnrForFlightUseCase.invoke(pnr, name, routeIndex)
    }

    fun fetchUrl(
        pnr: String?,
        name: String?,
        routeIndex: String?,
        flightNumber: String?,
        departureDate: String?,
    ) {
        // The PNR address needs the always-on toggle and all three of pnr, name and routeIndex. If
        // the toggle is on but name is null, for example, it falls back to flight number and date.
        // If those are also missing, the value is left unchanged.
        if (localConfigs.featureTogglesConfig.nearFormAlwaysOnEnabled &&
            pnr != null && name != null && routeIndex != null
        ) {
            updateUrlForPnr(
                pnr = pnr,
                name = name,
                routeIndex = routeIndex
            )
        } else if (flightNumber != null && departureDate != null) {
            updateUrlForFlightNumber(
                flightNumber = flightNumber,
                departureDate = departureDate
            )
        }
    }
}
