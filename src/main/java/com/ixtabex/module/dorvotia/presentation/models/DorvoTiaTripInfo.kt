/*
 * Pairs a booking reference with origin and destination codes and names, passed between Android
 * components as a Parcelable.
 */
package com.ixtabex.module.dorvotia.presentation.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DorvoTiaTripInfo(
    val bookingReference: String,
    val originCode: String,
    val destinationCode: String,
    val originName: String,
    val destinationName: String,
) : Parcelable
