/*
 * Moves a single optional rph string through a Parcel: writeToParcel writes it and
 * createFromParcel reads it back, so a null rph returns as null.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Reference number for a traveller
 */
data class TravelerRefNumber(
    val rph: String? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(rph)
    }

    companion object CREATOR : Parcelable.Creator<TravelerRefNumber> {
        override fun createFromParcel(parcel: Parcel): TravelerRefNumber {
            // With no !! check, a null string read from the parcel becomes a null rph rather than
            // an error.
            return TravelerRefNumber(
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TravelerRefNumber?> {
            return arrayOfNulls(size)
        }
    }
}
