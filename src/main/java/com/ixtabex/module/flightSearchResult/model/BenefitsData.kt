/*
 * Groups benefit entries, icon strings and an optional bottom message into one parcelable value.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BenefitsData(
    val benefits: List<BenefitData>,
    val icons: List<String>,
    val bottomMessage: BottomMessageData?
) : Parcelable
