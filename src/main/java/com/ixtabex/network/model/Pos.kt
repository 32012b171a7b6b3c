/*
 * Parcelable list of request sources; by default it holds one SourceMobile instance.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class Pos(
    var sources: List<RequestSource> = arrayListOf(SourceMobile())
) : Parcelable
