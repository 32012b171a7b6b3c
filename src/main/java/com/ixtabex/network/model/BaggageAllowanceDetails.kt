/*
 * Combines weight, special-item and piece-count allowances with an allowanceRPH string; @Parcelize
 * needs both nested types to be Parcelable too.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaggageAllowanceDetails(
    val weight: BaggageAllowanceWeight,
    val specialItem: BaggageAllowanceSpecialItem,
    val pieces: Int,
    val allowanceRPH: String
) : Parcelable
