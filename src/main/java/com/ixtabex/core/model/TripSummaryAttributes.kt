/*
 * Carries a change-flight flag and optional currency, made Parcelable by @Parcelize.
 */
package com.ixtabex.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TripSummaryAttributes(
    val isChangeFlight: Boolean,
    val currency: String?,
) : Parcelable
