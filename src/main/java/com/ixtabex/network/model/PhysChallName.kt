/*
 * Wraps one optional, mutable string value so it can be parcelled.
 */
package com.ixtabex.network.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PhysChallName(

    var value: String?=null

) : Parcelable
