/*
 * Parcelable wrapper for a single required, non-null destination location code.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DestinationLocation(val locationCode: String) : Parcelable
