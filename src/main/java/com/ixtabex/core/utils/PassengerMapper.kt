package com.ixtabex.core.utils

import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.search.model.details.Passenger

private const val withLabel = "with"

fun Passenger.formatPassengerName(): String = buildString {
    append(getFullName(this@formatPassengerName))
    if (infant != null) {
        append(" $withLabel ")
        append(getFullName(infant))
    }
}

fun BookFlight.getAllPassengerNames(): String {
    val namesBuilder = StringBuilder()
    // Every name, including the last, ends with "\n". Infants appear only after their adult via
    // formatPassengerName.
    passengersWithoutInfants.forEach {
        namesBuilder.apply {
            append(it.formatPassengerName())
            append("\n")
        }
    }
    return namesBuilder.toString()
}

/**
 * A null passenger gives "". The space is added only when both parts are non-blank, so "Ann" with
 * a blank family name gives "Ann".
 */
fun getFullName(passenger: Passenger?): String = passenger?.let {
    buildString {
        if (!StringUtils.isBlank(it.firstName)) append(it.firstName)
        if (!StringUtils.isBlank(it.familyName) && !StringUtils.isBlank(it.firstName)) append(" ")
        if (!StringUtils.isBlank(it.familyName)) append(it.familyName)
    }
} ?: ""
