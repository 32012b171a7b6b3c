/*
 * Parcelable wrapper for an optional issuance description, null when absent.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ReasonForIssuance(
    val description: String? = null
) : Parcelable
