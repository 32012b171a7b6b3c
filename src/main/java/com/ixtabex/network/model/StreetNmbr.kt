/*
 * Wraps an optional street number string and moves it through a Parcel as a single string, so a
 * null value comes back as null.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable

data class StreetNmbr(
    val value: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<StreetNmbr> {
        override fun createFromParcel(parcel: Parcel): StreetNmbr {
            // Reads back the one string that writeToParcel wrote, with no !! check, so a null
            // entry yields a null value.
            return StreetNmbr(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<StreetNmbr?> {
            return arrayOfNulls(size)
        }
    }
}
