/*
 * Wraps a single code string so it can nest inside the Parcelable BaggageAllowanceDetails.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaggageAllowanceSpecialItem(
    val code: String
) : Parcelable
