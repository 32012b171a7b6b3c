/*
 * Pairs whether a continue control is enabled with whether that change is animated, as one
 * parcelable value.
 */
package com.ixtabex.architecture.screen.calendar.contract

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContinueComponentEnabling(
    val enable: Boolean,
    val useAnimation: Boolean
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }
}
