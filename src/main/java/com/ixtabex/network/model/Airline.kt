/*
 * Parcelable holder for an optional airline code, which defaults to null.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Airline(
    val code: String? = null,
) : Parcelable
