/*
 * Decides whether a leg of a trip should get the live updates view. It reads two feature toggles
 * from the app configs and one remote config flag. It then checks the leg's segments for the "EI"
 * airline code and a departure today or tomorrow. When the always-on toggle is set, the stricter
 * rules of isFlightValidForNotifications apply; otherwise one qualifying segment is enough.
 */
package com.ixtabex.module.flightLiveUpdates.domain.usecase

import com.ixtabex.ConfigsProvider
import com.ixtabex.core.model.CacheLeg
import com.ixtabex.core.utils.DateUtils
import com.ixtabex.core.utils.FirebaseRemoteConfigWrapper
import java.util.Date
import org.joda.time.LocalDate

/**
 * Use Case to check if LiveUpdates NearForm feature is enabled
 */
class IsNearFormEnabledUseCase {

    operator fun invoke(cacheLeg: CacheLeg): Boolean {
        val featureTogglesConfig = ConfigsProvider.getConfigs().featureTogglesConfig
        val isNearFormEnabled = featureTogglesConfig.nearFormViewLiveUpdatesEnabled
        val isNearFormAlwaysOnEnabled = featureTogglesConfig.nearFormAlwaysOnEnabled
        val isFlightValidForMinorDelays = FirebaseRemoteConfigWrapper.isMinorFlightDelaysEnabled()
        // If either switch is off, the feature is disabled whatever the flight.
        if (!isNearFormEnabled || !isFlightValidForMinorDelays) return false

        return if (isNearFormAlwaysOnEnabled) {
            isFlightValidForNotifications(cacheLeg)
        } else {
            // A leg with several segments passes here if just one of them is an "EI" departure
            // today or tomorrow.
            cacheLeg.cacheSegments.any {
                it.airlineCode == "EI" && isTodayOrTomorrow(
                    DateUtils.parseIsoDateTime(it.departureTime)
                )
            }
        }
    }

    // Valid flight states:
    // 2 connecting EI flights arriving in Dublin, e.g. DUB -> LAX -> DUB
    // 1 EI flight departing today or tomorrow, e.g. DUB -> FRA or FRA -> DUB

    fun isFlightValidForNotifications(cacheLeg: CacheLeg): Boolean {
        with(cacheLeg.cacheSegments) {
            if (size > 2 || isEmpty()) {
                return false
            }

            if (size == 1) {
                val segment = last()
                return segment.airlineCode == "EI" && isTodayOrTomorrow(
                    DateUtils.parseIsoDateTime(segment.departureTime)
                )
            }

            // Two segments pass without any date check: both must be "EI", the leg must end in
            // "Dublin", and the first must arrive where the second leaves.
            return all { it.airlineCode == "EI" } &&
                last().destinationName == "Dublin" &&
                this[0].destinationName == this[1].originName
        }
    }

    private fun isTodayOrTomorrow(departureDate: Date?): Boolean {
        if (departureDate == null) return false
        // Today and tomorrow come from the device's local date, so the result changes at local
        // midnight.
        val today = LocalDate().toDate()
        val tomorrow = LocalDate().plusDays(1).toDate()
        return DateUtils.isSameDay(departureDate, today) ||
            DateUtils.isSameDay(departureDate, tomorrow)
    }
}
