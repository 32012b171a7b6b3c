/*
 * Parcelable arrival details: location code, location name and terminal, each optional and null by
 * default.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ArrivalInformation(
    val locationCode: String? = null,
    val locationName: String? = null,
    val terminal: String? = null
) : Parcelable
