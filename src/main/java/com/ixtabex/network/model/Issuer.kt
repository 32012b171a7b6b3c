/*
 * Makes a single nullable bankID string parcelable: writeToParcel writes it, and CREATOR rebuilds
 * the object from it.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable

class Issuer(private val bankID: String?) : Parcelable {
    /**
     * Reads the fields in the same order writeToParcel writes them, and a null bankID comes back
     * as null.
     */
    constructor(parcel: Parcel) : this(parcel.readString()) {
    }

    override fun writeToParcel(p0: Parcel, flags: Int) {
        p0.writeString(bankID)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Issuer> {
        override fun createFromParcel(parcel: Parcel): Issuer {
            return Issuer(parcel)
        }

        override fun newArray(size: Int): Array<Issuer?> {
            return arrayOfNulls(size)
        }
    }
}
