/*
 * Carries an optional currency code and an optional amount and writes them to a Parcel, putting an
 * integer presence flag before the amount so that a null amount survives the round trip.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable

data class BaseFare(
    val currencyCode: String? = null,
    val amount: Float? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BaseFare> {
            override fun createFromParcel(parcel: Parcel) = BaseFare(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BaseFare?>(size)
        }
    }

    /**
     * Reads the flag first: for an amount of 12.5 the parcel holds 1 and then 12.5, while for null
     * it holds only 0 and no float is read.
     */
    private constructor(parcel: android.os.Parcel) : this(
        parcel.readString(),
        parcel.readInt()
            .takeIf { it != 0 }
            ?.let { parcel.readFloat() }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(currencyCode)
        amount?.let {
            dest.writeInt(1)
            dest.writeFloat(it)
        } ?: run {
            dest.writeInt(0)
        }
    }
}
