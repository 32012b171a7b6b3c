/*
 * Parcelable wrapper around an optional list of errors, which defaults to null.
 */
package com.ixtabex.data.remote.dto

import android.os.Parcelable
import com.ixtabex.core.model.Error
import kotlinx.parcelize.Parcelize

@Parcelize
data class Errors(
    val errors: List<Error>? = null
) : Parcelable
