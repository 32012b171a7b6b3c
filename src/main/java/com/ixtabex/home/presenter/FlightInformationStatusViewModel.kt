/*
 * For cached flight segments departing within a day, asks a use case for live flight status and
 * publishes the first detail as a label. onLegsUpdated runs checkSegments, which starts one
 * collection per qualifying segment, and all of them write the shared statusState, so the latest
 * emission wins. The hasFlights flag is read on every emission, so clearing it mutes all running
 * collections at once.
 */
package com.ixtabex.home.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import com.ixtabex.core.model.CacheLeg
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.info.model.FlightStatus
import com.ixtabex.info.model.FlightStatusLabel
import com.ixtabex.module.common.Resource
import com.ixtabex.module.common.collectInViewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import flightstatus.FlightStatusState
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import usecase.HomeFlightInfoStatusUseCase

@HiltViewModel
class FlightInformationStatusViewModel @Inject constructor(
    private val homeFlightInfoStatusUseCase: HomeFlightInfoStatusUseCase,
) : ViewModel() {

    private val statusState = MutableStateFlow<FlightStatusState>(FlightStatusState.Empty)

    val status: LiveData<FlightStatusState> = statusState.asLiveData()

    private var hasFlights = true

    private fun fetchFlightStatus(departureDate: String, flightNumber: String) {
        collectInViewModelScope(
            homeFlightInfoStatusUseCase.execute(departureDate, flightNumber)
                .filter { hasFlights }
        ) { status ->
            if (status is Resource.Success && !status.data?.flightInfoDetails.isNullOrEmpty()) {
                val datum = status.data!!.flightInfoDetails
                val flightNumber = datum[0].flightNumber
                val flightStatus = FlightStatus.parse(datum[0].messageStatus)
                statusState.value = FlightStatusState.Loaded(
                    FlightStatusLabel(
                        flightNumber,
                        flightStatus
                    )
                )
                return@collectInViewModelScope
            }
            // Any other emission, whether not a success or a success with no details, resets the
            // state to Empty.
            statusState.value = FlightStatusState.Empty
        }
    }

    private fun List<CacheLeg>.checkSegments() {
        this.forEach { leg ->
            leg.cacheSegments.forEach { segment ->
                val departureDate = DateUtils.parseIsoDateTime(segment.departureTime)

                // The else branch returns from checkSegments itself, not only from the lambda:
                // with departures in 3, 30 and 5 hours, only the first is fetched and the rest are
                // never checked.
                if (departureDate != null && DateUtils.hoursUntil(departureDate) <= HOURS_LIMIT) {
                    val airlineCode = segment.airlineCode ?: segment.marketingCode
                    val departureDateText: String =
                        DateUtils.getInstance().shortServiceDateFormat.format(departureDate)
                    fetchFlightStatus(
                        departureDate = departureDateText,
                        flightNumber = (airlineCode ?: "") + segment.airlineFlightNumber
                    )
                } else return
            }
        }
    }

    fun onLegsUpdated(legs: List<CacheLeg>?) {
        if (!legs.isNullOrEmpty()) {
            hasFlights = true
            legs.checkSegments()
        } else {
            // Empty input leaves statusState as it is and only mutes running collections, so the
            // last label stays.
            hasFlights = false
        }
    }

    fun deactivate() {
        hasFlights = false
    }

    override fun onCleared() {
        super.onCleared()
        hasFlights = false
    }

    companion object {
        private const val HOURS_LIMIT = 24
    }
}
