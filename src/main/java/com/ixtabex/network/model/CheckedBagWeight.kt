/*
 * Parcelable bag weight: an integer quantity paired with its unit code.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CheckedBagWeight(val unitOfMeasureQuantity: Int, val unitOfMeasureCode: String) : Parcelable
