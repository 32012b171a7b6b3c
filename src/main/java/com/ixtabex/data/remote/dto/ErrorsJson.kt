/*
 * Outer Parcelable envelope that nests Errors in an errors field, defaulting to null.
 */
package com.ixtabex.data.remote.dto

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ErrorsJson(
    val errors: Errors? = null
) : Parcelable
