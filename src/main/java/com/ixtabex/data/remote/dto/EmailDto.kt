/*
 * Parcelable email entry; @JvmOverloads gives Java callers zero-, one- and two-argument
 * constructors, defaulting to null.
 */
package com.ixtabex.data.remote.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmailDto @JvmOverloads constructor(
    val value: String? = null,
    val rph: String? = null
) : Parcelable
