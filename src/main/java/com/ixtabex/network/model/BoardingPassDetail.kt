/*
 * Holds one name and value pair of a boarding pass, mapped by Gson from JSON keys of the same
 * names, and parcels both strings in the order name, then value.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BoardingPassDetail(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("value")
    val value: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BoardingPassDetail> {
            override fun createFromParcel(parcel: Parcel) = BoardingPassDetail(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BoardingPassDetail?>(size)
        }
    }

    /**
     * Either string may be null. The read order must mirror writeToParcel, because BoardingPass
     * writes details back to back.
     */
    private constructor(parcel: android.os.Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(value)
    }
}
