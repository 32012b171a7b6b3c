/*
 * Parcelable wrapper that holds a required list of OriginDestination entries.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AllowanceAndCharge(
    val originDestinations: List<OriginDestination>,
) : Parcelable
