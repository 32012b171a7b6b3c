package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Enum table-like, used to set a feature on a service request.
 * @see KioskTPAExtensions
 */
@Parcelize
enum class KioskFeature : Parcelable {
    /**
     * Each constant is a feature that can be requested through KioskTPAExtensions.
     */
    BAGGAGE
}
