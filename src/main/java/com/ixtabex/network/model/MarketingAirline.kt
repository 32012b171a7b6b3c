/*
 * Holds nine nullable airline description strings and lets Android pass them between components as
 * a Parcel. writeToParcel writes the fields one after another, and CREATOR rebuilds an instance by
 * reading them back by position through the primary constructor. Because of this, the two
 * sequences must stay in the same order. Null fields survive the round trip.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable

data class MarketingAirline(
    val division: String? = null,
    val department: String? = null,
    val companyShortName: String? = null,
    val travelSector: String? = null,
    val codeContext: String? = null,
    val countryCode: String? = null,
    val value: String? = null,
    val singleVendorInd: String? = null,
    val code: String? = null
) : Parcelable {

    /**
     * This field order is the Parcel layout, so adding or reordering a property needs the same
     * change in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(division)
        parcel.writeString(department)
        parcel.writeString(companyShortName)
        parcel.writeString(travelSector)
        parcel.writeString(codeContext)
        parcel.writeString(countryCode)
        parcel.writeString(value)
        parcel.writeString(singleVendorInd)
        parcel.writeString(code)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<MarketingAirline> {
            override fun createFromParcel(parcel: Parcel): MarketingAirline {
                return MarketingAirline(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MarketingAirline?> {
                return arrayOfNulls(size)
            }
        }
    }
}
