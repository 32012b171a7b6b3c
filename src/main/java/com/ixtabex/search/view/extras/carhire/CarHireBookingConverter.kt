/*
 * Turns a car hire booking into a list of unselected entries: the booking's offered list goes
 * through a CarHireConverter, and each converted hire is wrapped with its flag false.
 */
package com.ixtabex.search.view.extras.carhire

import androidx.arch.core.util.Function
import com.ixtabex.core.utils.converters.CarHireConverter
import com.ixtabex.network.model.travelextra.CarHireBooking

internal class CarHireBookingConverter : Function<CarHireBooking?, List<SelectableCarHire>> {
    private val converter = CarHireConverter()

    override fun apply(input: CarHireBooking?): List<SelectableCarHire> {
        val result: MutableList<SelectableCarHire> = mutableListOf()
        for (carHire in converter.convert(input?.getOfferedCarHireList())) {
            // Every entry starts unselected here; CarHireSelectionUpdater is the code that sets
            // the flag.
            result.add(SelectableCarHire(carHire, false))
        }
        return result
    }
}
