/*
 * Builds display strings from passenger names. A full name joins the first and family names, a
 * passenger with an infant reads "name with infant name", and a booking lists one line per
 * passenger without infants. The PassengerMapper object exposes these to Java as static methods.
 */
package com.ixtabex.core.utils

import android.content.res.Resources
import com.ixtabex.network.model.PassengerItem
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger
import com.ixtabex.search.model.details.TripContact

private const val withLabel = "with"

fun Passenger.formatPassengerName(): String = buildString {
    append(getFullName(this@formatPassengerName))
    // The label is added whenever infant is non-null, even when the infant's name comes out empty.
    if (infant != null) {
        append(" $withLabel ")
        append(getFullName(infant))
    }
}

fun BookFlight.getAllPassengerNames(): String {
    val namesBuilder = StringBuilder()
    // Each name is followed by a newline, including the last. An empty list gives "".
    passengersWithoutInfants.forEach {
        namesBuilder.apply {
            append(it.formatPassengerName())
            append("\n")
        }
    }
    return namesBuilder.toString()
}

fun getFullName(passenger: Passenger?): String = passenger?.let {
    buildString {
        if (!StringUtils.isBlank(it.firstName)) append(it.firstName)
        // A space goes in only when both parts are non-blank, so a blank family name gives just
        // "Ann". A null passenger gives "".
        if (!StringUtils.isBlank(it.familyName) && !StringUtils.isBlank(it.firstName)) append(" ")
        if (!StringUtils.isBlank(it.familyName)) append(it.familyName)
    }
} ?: ""

/** The passenger helpers above, called as `PassengerMapper.x` from Java and Kotlin. */
object PassengerMapper {

    /** The name a confirmation shows for the passenger, with their infant ("Ann Lee with Tom Lee"). */
    @JvmStatic
    fun map(passenger: Passenger): String = passenger.formatPassengerName()

    @JvmStatic
    fun formatPassengerName(passenger: Passenger): String = passenger.formatPassengerName()

    /**
     * Forwards every argument unchanged to the top-level toPassengerItem. The qualified name keeps
     * this method from calling itself.
     */
    @JvmStatic
    fun toPassengerItem(
        passenger: Passenger,
        resources: Resources,
        tripContact: TripContact?,
        passengerId: Int,
        hasRedressNumber: Boolean,
        hasProtectYouthProgram: Boolean,
    ): PassengerItem = com.ixtabex.core.utils.toPassengerItem(
        passenger, resources, tripContact, passengerId, hasRedressNumber, hasProtectYouthProgram
    )
}
