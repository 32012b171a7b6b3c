package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Each [KioskTPAExtensions] can have a list of features, this is the item representing a feature.
 */
@Parcelize
data class FeatureRequest(
    val name: String
) : Parcelable
