/*
 * A parcelable carrier code and flight number, each optional and null by default.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarrierInfo(
    val code: String? = null,
    val flightNumber: String? = null
) : Parcelable
