/*
 * Parcelable wrapper around a single optional remark value, null by default.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Remark(
    val value: String? = null
) : Parcelable
