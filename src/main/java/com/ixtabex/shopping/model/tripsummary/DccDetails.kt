/*
 * Parcelable through @Parcelize; Gson reads the JSON key isDccEligible into dccEligible, and both
 * fields default to null.
 */
package com.ixtabex.shopping.model.tripsummary

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class DccDetails(
    @SerializedName("isDccEligible") val dccEligible: Boolean? = null,
    val dccAmount: Float? = null
) : Parcelable
