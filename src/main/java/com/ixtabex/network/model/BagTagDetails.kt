/*
 * Holds a bag tag's type, issuer, serial and carrier codes as a Parcelable value; specialType is
 * optional and defaults to null.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BagTagDetails(
    val type: String,
    val issuerCode: String,
    val serialNumber: String,
    val carrierCode: String,
    val specialType: String? = null
) : Parcelable
