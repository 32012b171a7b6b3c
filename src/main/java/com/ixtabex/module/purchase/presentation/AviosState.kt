/*
 * Sealed states for the Avios section: only NotMember and Loaded carry data, and Loaded adds the
 * balance and the price points.
 */
package com.ixtabex.module.purchase.presentation

import com.ixtabex.core.model.avios.PricePoint

sealed class AviosState {
    object Loading : AviosState()
    data class NotMember(val customerName: String) : AviosState()
    data class Loaded(
        val customerName: String, val aviosBalance: Int, val points: List<PricePoint>
    ) : AviosState()

    object Error : AviosState()
    object AgeInfo : AviosState()
    object Login : AviosState()
}
