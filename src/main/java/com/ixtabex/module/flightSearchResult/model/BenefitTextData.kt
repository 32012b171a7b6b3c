/*
 * Holds a text, its key and optional params, written to a Parcel as two strings followed by a
 * string list.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcel
import android.os.Parcelable

data class BenefitTextData(
    val text: String,
    val key: String,
    val params: List<String>?
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(key)
        // A null params list is written as a null marker and comes back null from
        // createStringArrayList, so null and empty stay distinct.
        parcel.writeStringList(params)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BenefitTextData> {
            // text and key use !!, so a parcel holding null there throws.
            override fun createFromParcel(parcel: Parcel): BenefitTextData {
                return BenefitTextData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.createStringArrayList(),
                )
            }

            override fun newArray(size: Int): Array<BenefitTextData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
