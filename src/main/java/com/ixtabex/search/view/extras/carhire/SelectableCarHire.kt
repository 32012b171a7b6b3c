/*
 * Pairs a car hire with a selection flag that CarHireSelectionUpdater mutates.
 */
package com.ixtabex.search.view.extras.carhire

import com.ixtabex.search.model.details.CarHire

class SelectableCarHire(
        val carHire: CarHire,
        var isSelected: Boolean
)
