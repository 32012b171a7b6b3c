/*
 * Holds a country's code, display name and dialing code, and makes them Parcelable by hand.
 * writeToParcel writes the three strings in field order and CREATOR reads them back in that order,
 * so a new field must be added at the same position on both sides.
 */
package com.brivabex.zalladex.ui.picker.model

import android.os.Parcel
import android.os.Parcelable
import country.CountryCode
import androidx.annotation.Keep

@Keep
public data class CountryInfo(
        val code: String,
        val name: String,
        val dialingCode: String
) : Parcelable {

    /**
     * Computed from code through CountryCode.fromCode on every read. It is not cached and is not
     * written to the parcel.
     */
    public val countryCode: CountryCode
        get() = CountryCode.fromCode(code)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(name)
        out.writeString(dialingCode)
    }

    companion object CREATOR : Parcelable.Creator<CountryInfo> {
        override fun createFromParcel(parcel: Parcel): CountryInfo {
            return CountryInfo(
                    code = parcel.readString()!!,
                    name = parcel.readString()!!,
                    dialingCode = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<CountryInfo?> {
            return arrayOfNulls(size)
        }
    }
}
