/*
 * Writes the passenger count into the passenger text. It sums adults, young adults, infants and
 * children, and it uses that total both to choose the plural form and as the format argument.
 */
package com.ixtabex.module.bookAFlight.presentation.fragments

import com.ixtabex.IxtaBexApplication
import com.ixtabex.mobile.R
import com.ixtabex.search.model.fixed.PassengerNumbers
import kotlinx.coroutines.flow.FlowCollector

class PassengerNumbersCollector(
    private val fragment: BookAFlightFragment
): FlowCollector<PassengerNumbers> {

    override suspend fun emit(value: PassengerNumbers) {
        // For example, 2 adults and 1 infant sum to 3, which picks the plural form and is also the
        // number written into it.
        val format = IxtaBexApplication.getAppContext().resources
            .getQuantityString(
                R.plurals.book_a_flight_passenger_numbers,
                value.numAdults + value.numYoungAdults
                        + value.numInfants + value.numChildren)
        fragment.binding.passengerNameText.text = String.format(format,
                value.numAdults + value.numYoungAdults
                        + value.numInfants + value.numChildren)
    }
}
