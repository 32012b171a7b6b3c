/*
 * Decides whether a passenger is barred from an exit seat on a segment. Children are barred, as
 * are passengers flagged as needing assistance, passengers with a wheelchair assistance code and
 * young adults under the age limit. A non-exit seat, a missing seat or a missing segment is never
 * restricted.
 */
package com.ixtabex.architecture.screen.seats.model

import android.text.TextUtils
import com.ixtabex.network.model.Airsegment
import com.ixtabex.network.model.TypePassenger
import com.ixtabex.network.model.airplane.Seat
import com.ixtabex.search.model.PhysChallNameEnum
import com.ixtabex.search.model.details.Passenger
import java.time.LocalDate
import java.time.Period
import java.time.ZoneId

class SeatRestrictionChecker {

    companion object {
        private const val CHILD_AGE_LIMIT = 14
    }

    private fun isYoungAdultUnderAgeLimit(mPassenger : Passenger) : Boolean {
        val date = mPassenger.getBirthDate()


        if (mPassenger.getType() == TypePassenger.YOUNG_ADULT &&
            date != null) {

            val birthDate = date.toInstant()
                .atZone(ZoneId.systemDefault())
                .toLocalDate()

            val today = LocalDate.now()
            // Counts whole years in the device's time zone: a passenger aged 13 years and 11
            // months gives 13, which is below 14, so the method returns true.
            val age = Period.between(birthDate, today).years

            return age < CHILD_AGE_LIMIT
        }

        return false
    }

    fun isExitSeatRestricted(mPassenger : Passenger, mSeat : Seat?, airsegment: Airsegment?) : Boolean {
        if (airsegment == null) return false
        if (mSeat == null || !mSeat.isExit()) return false

        val assistanceNeeded = mPassenger.getAssistanceNeeded()
        val wheelchairIsNotAssist =
            TextUtils.isEmpty(assistanceNeeded) ||
                    (assistanceNeeded != PhysChallNameEnum.WCHR.getType() &&
                            assistanceNeeded != PhysChallNameEnum.WCHC.getType() &&
                            assistanceNeeded != PhysChallNameEnum.WCHS.getType())

        val exitSeatRestrictedBase =
            mPassenger.getType() != TypePassenger.CHILD &&
                    !mPassenger.isAssistanceNeededAdded &&
                    wheelchairIsNotAssist

        // Example: an adult whose assistance is WCHR makes the base false, so the seat is
        // restricted, while an adult with empty assistance and no assistance flag is allowed.
        return !exitSeatRestrictedBase || isYoungAdultUnderAgeLimit(mPassenger)
    }
}
