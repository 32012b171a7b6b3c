/*
 * Holds required regional, short-haul and long-haul fare data together as one parcelable value.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class FareBenefitsData(
    val regional: FareRegionalData,
    val shorthaul: FareShortHaulData,
    val longhaul: FareLongHaulData
) : Parcelable
