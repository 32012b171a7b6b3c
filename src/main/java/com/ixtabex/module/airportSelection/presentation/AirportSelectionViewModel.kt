package com.ixtabex.module.airportSelection.presentation

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.ixtabex.module.airportSelection.domain.AirportWithCountry
import com.ixtabex.module.airportSelection.domain.LoadAirportsWithCountryUseCase
import com.ixtabex.module.common.LocationService
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Airports for the selection screen, read from the fragment arguments: "destinationAirport" picks
 * the destination list, "airportCodesList" limits the list to the given codes.
 */
@HiltViewModel
class AirportSelectionViewModel @Inject constructor(
    private val loadAirportsWithCountryUseCase: LoadAirportsWithCountryUseCase,
    savedStateHandle: SavedStateHandle,
    private val locationService: LocationService,
) : ViewModel() {

    val isDestinationAirport: Boolean = savedStateHandle.get<Boolean>("destinationAirport") ?: false

    private val airportCodesList: List<String>? = savedStateHandle.get<ArrayList<String>>("airportCodesList")

    private val _airports = MutableStateFlow<List<AirportWithCountry>>(emptyList())
    val airports: StateFlow<List<AirportWithCountry>> = _airports

    /**
     * The last load or search; a new query cancels it so an older result cannot overwrite a newer
     * one.
     */
    private var loadJob: Job? = null

    init {
        onSearchTextChanged("")
    }

    /**
     * A blank query shows the full list (the nearest airports first when choosing an origin and a
     * location is known); any other text searches by code, airport or country name.
     */
    fun onSearchTextChanged(text: String) {
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            _airports.value = if (text.isBlank()) {
                loadAll()
            } else {
                loadAirportsWithCountryUseCase("", text.trim(), airportCodesList)
            }
        }
    }

    private suspend fun loadAll(): List<AirportWithCountry> {
        val location = if (isDestinationAirport) null else locationService.getLatestLocation()
        return if (location != null) {
            loadAirportsWithCountryUseCase(location.latitude, location.longitude, airportCodesList)
        } else {
            loadAirportsWithCountryUseCase(airportCodesList)
        }
    }
}
