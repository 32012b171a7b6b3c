/*
 * Holds one car hire offer in display-ready form, as built by CarHireViewConverter: prices are
 * already formatted text, messages are still resource-backed values, and carName already carries
 * its styling spans.
 */
package com.ixtabex.search.view.extras.carhire

import android.text.SpannableString
import com.ixtabex.core.viewmodel.LocalizedMessage
import com.ixtabex.core.viewmodel.LocalizedText

/**
 * isAutomatic holds a string resource id for manual or automatic, not a flag, and is null when
 * transmission is unknown; equals and hashCode also cover the mutable reserved and vendorCode.
 */
data class CarHireItem(
        val id: Int?,
        val carType: String,
        val carTypeImageUrl: String?,
        val carImageUrl: String?,
        val carName: SpannableString?,
        val isAutomatic: Int?,
        val hasAirConditioning: Boolean,
        val passengers: String,
        val bags: String,
        val doors: String,
        val avoisPointsCollect: LocalizedMessage?,
        val hasAvoisPoints: Boolean,
        val totalPrice: String?,
        val pricePerDayText: LocalizedText?,
        val ageSurcharge: LocalizedMessage?,
        var reserved: Boolean,
        var vendorCode: String
) {
    /**
     * These getters return the fields unchanged, so reading reserved or vendorCode through them
     * reflects any later assignment to those vars.
     */
    val identifierValue: Int? get() = id
    val carClassView: String get() = carType
    val totalPriceView: String? get() = totalPrice
    val vendorCodeView: String get() = vendorCode
    val isReservedView: Boolean get() = reserved
}
