package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Holds text description of the endorsement.
 * @property value endorsement
 */
@Parcelize
data class Endorsement(
    val value: String? = null
) : Parcelable
