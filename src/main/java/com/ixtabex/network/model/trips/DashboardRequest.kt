/*
 * Carries an optional surname and PNR as a Parcelable, both defaulting to null.
 */
package com.ixtabex.network.model.trips

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DashboardRequest(
    val surName: String? = null,
    val pnr: String? = null
) : Parcelable
