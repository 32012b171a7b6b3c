package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only a non-null location code is held, like DestinationLocation.
 */
@Parcelize
data class OriginLocation(val locationCode: String) : Parcelable
