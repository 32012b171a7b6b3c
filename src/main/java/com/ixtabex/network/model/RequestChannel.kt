/*
 * Parcelable contract for a channel that is identified by a type string.
 */
package com.ixtabex.network.model

import android.os.Parcelable

interface RequestChannel : Parcelable {
    val type: String
}
