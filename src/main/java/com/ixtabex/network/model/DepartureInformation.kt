/*
 * Parcelable departure details where every field is a nullable string defaulting to null;
 * @JvmOverloads lets Java callers pass any leading subset.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DepartureInformation @JvmOverloads constructor(
	val locationCode: String? = null,
	val locationName: String? = null,
	val terminal: String? = null,
	val dateOfDeparture: String? = null,
	val otherCheckInInformation: String? = null,
	val boardingDateTime: String? = null
) : Parcelable
