/*
 * Parcelable contract requiring each request source to expose its booking channel.
 */
package com.ixtabex.network.model

import android.os.Parcelable

interface RequestSource : Parcelable {
    val bookingChannel: RequestChannel
}
