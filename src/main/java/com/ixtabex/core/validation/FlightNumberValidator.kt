package com.ixtabex.core.validation

import com.ixtabex.mobile.R

/**
 * Flight number of the airline: one to four digits, optionally after its "EI" carrier code, the
 * only letters the flight number field accepts.
 */
class FlightNumberValidator : BaseValidator() {

    private val pattern = Regex("^(EI)?\\d{1,4}$")

    init {
        defaultMessageId = R.string.message_flight_info_wrong_flight_number
    }

    override fun isValid(text: String?): Boolean =
        text != null && pattern.matches(text.trim().uppercase())
}
