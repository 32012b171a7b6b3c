/*
 * Pairs a bag's weight with optional tag details, which default to null.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckedBaggageDetail(val checkedBagWeight: CheckedBagWeight, val bagTagDetails: BagTagDetails? = null) : Parcelable
