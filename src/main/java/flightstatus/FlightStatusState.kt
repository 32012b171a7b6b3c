package flightstatus

import com.ixtabex.info.model.FlightStatusLabel

/**
 * What the home screen shows as the status of the next flight: a label once one is loaded, else nothing.
 */
sealed class FlightStatusState {
    data class Loaded(val label: FlightStatusLabel) : FlightStatusState()
    object Empty : FlightStatusState()
}
