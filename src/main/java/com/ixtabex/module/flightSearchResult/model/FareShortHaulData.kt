/*
 * Groups four BenefitsData, one per short-haul fare tier, with @Parcelize generating the
 * Parcelable code.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FareShortHaulData(
    val saver: BenefitsData,
    val plus: BenefitsData,
    val advantage: BenefitsData,
    val aerspace: BenefitsData
) : Parcelable
