/*
 * Marks selection across a list by comparing each entry's carHire with the chosen hire. A null
 * list yields an empty list, and a null choice clears every flag.
 */
package com.ixtabex.search.view.extras.carhire

import com.ixtabex.search.model.details.CarHire

internal class CarHireSelectionUpdater : Function2<List<SelectableCarHire>?,
        CarHire?, List<SelectableCarHire>> {
    override fun invoke(input: List<SelectableCarHire>?, selectedCarHire: CarHire?): List<SelectableCarHire> {
        if (input == null) {
            return emptyList()
        }
        val carHires = ArrayList<SelectableCarHire>(input.size)
        for (selectableCarHire in input) {
            // Flags are set on the existing entries, so the caller's objects change too; only the
            // returned list is new.
            selectableCarHire.isSelected = if (selectedCarHire != null) {
                selectableCarHire.carHire == selectedCarHire
            } else {
                false
            }
            carHires.add(selectableCarHire)
        }
        return carHires
    }
}
