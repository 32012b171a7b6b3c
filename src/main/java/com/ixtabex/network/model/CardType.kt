/*
 * A parcelable value-and-code pair; either may be null, and both default to null.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardType(
    val value: String? = null,
    val code: String? = null
) : Parcelable
