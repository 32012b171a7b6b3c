package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Used to ask for additional information for a request.
 * @property features list of the requested features
 */
@Parcelize
data class KioskTPAExtensions(val features: List<FeatureRequest>) : Parcelable
