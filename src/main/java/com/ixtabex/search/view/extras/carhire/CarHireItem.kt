package com.ixtabex.search.view.extras.carhire

import android.text.SpannableString
import com.ixtabex.core.viewmodel.LocalizedMessage
import com.ixtabex.core.viewmodel.LocalizedText

/**
 * Display-ready values for one car hire; missing counts are empty strings, and a zero door count
 * is also empty.
 */
data class CarHireItem(
        val identifier: Int?,
        val carClass: String,
        val companyLogoUrl: String?,
        val carImageUrl: String?,
        val carName: SpannableString?,
        val transmission: Int?,
        val hasAirConditioning: Boolean,
        val passengers: String,
        val bags: String,
        val doors: String,
        val aviosPointsCollect: LocalizedMessage?,
        val hasAviosPoints: Boolean,
        val totalPrice: String?,
        val pricePerDayText: LocalizedText?,
        val ageSurcharge: LocalizedMessage?,
        var isReserved: Boolean,
        var vendorCode: String
)
