/*
 * Wraps a single nullable function string so it can travel in a Parcel; one writeString and one
 * readString make up the whole round trip.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable

data class MessageFunction(
    val function: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(function)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MessageFunction> {
            // Reads back the one string that writeToParcel wrote, so a null function stays null.
            override fun createFromParcel(parcel: Parcel): MessageFunction {
                return MessageFunction(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MessageFunction?> {
                return arrayOfNulls(size)
            }
        }
    }
}
