/*
 * Holds one baggage allowance entry of three strings and an integer weight, and flattens it to an
 * Android Parcel. writeToParcel and the private Parcel constructor must keep the same field order
 * (value, code, description, weight), because the parcel stores no field names.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable

data class BaggageAllowanceWeight(
    val value: String,
    val code: String,
    val description: String,
    val weight: Int
) : Parcelable {

    /**
     * Each readString result is asserted non-null, so reading a null string throws; all three
     * strings must be non-null when written.
     */
    private constructor(parcel: android.os.Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(code)
        dest.writeString(description)
        dest.writeInt(weight)
    }

    companion object CREATOR : Parcelable.Creator<com.ixtabex.network.model.BaggageAllowanceWeight> {
        override fun createFromParcel(parcel: Parcel): com.ixtabex.network.model.BaggageAllowanceWeight {
            return com.ixtabex.network.model.BaggageAllowanceWeight(parcel)
        }

        override fun newArray(size: Int): Array<com.ixtabex.network.model.BaggageAllowanceWeight?> {
            return arrayOfNulls(size)
        }
    }
}
