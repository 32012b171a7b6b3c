/*
 * Bundles a required title, description and link; BenefitsData may omit the whole message.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class BottomMessageData(
    val title: BenefitTextData,
    val description: BenefitTextData,
    val link: BenefitLinkData
) : Parcelable
