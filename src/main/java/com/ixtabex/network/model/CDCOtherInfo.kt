/*
 * A parcelable pair of an optional type and remark, both defaulting to null.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CDCOtherInfo(
    val type: String? = null,
    val remark: String? = null
) : Parcelable
