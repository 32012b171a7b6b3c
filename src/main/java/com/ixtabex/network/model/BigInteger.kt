/*
 * Wraps one optional integer and parcels it as a presence flag of 1 or 0, followed by the value
 * only when it is present, so that null and 0 stay distinct.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable

data class BigInteger(
    val lowestSetBit: Int? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BigInteger> {
            override fun createFromParcel(parcel: Parcel) = BigInteger(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BigInteger?>(size)
        }
    }

    private constructor(parcel: android.os.Parcel) : this(
        parcel.readInt()
            .takeIf { it != 0 }
            ?.let { parcel.readInt() }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        // For a value of 0 the parcel holds 1 and then 0; the constructor's takeIf tests only the
        // flag, so the stored 0 is still read back.
        lowestSetBit?.let {
            dest.writeInt(1)

            dest.writeInt(it)
        } ?: run {
            dest.writeInt(0)
        }
    }
}
