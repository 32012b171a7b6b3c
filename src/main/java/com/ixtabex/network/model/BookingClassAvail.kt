/*
 * Holds one booking-class availability entry as three optional strings, all null by default and
 * parcelable.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class BookingClassAvail(
    val resBookDesigStatusCode: String? = null,
    val resBookDesigQuantity: String? = null,
    val resBookDesigCode: String? = null
) : Parcelable
