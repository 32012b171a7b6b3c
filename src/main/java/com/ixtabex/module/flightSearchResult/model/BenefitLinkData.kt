/*
 * Describes a benefit's link, with Gson filling classification from the JSON key "class". It is
 * written to a Parcel as six strings and read back in the same order.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BenefitLinkData(
    val url: String,
    val type: String,
    @SerializedName("class") val classification: String,
    val testId: String?,
    val text: String?,
    val key: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
        parcel.writeString(type)
        parcel.writeString(classification)
        parcel.writeString(testId)
        parcel.writeString(text)
        parcel.writeString(key)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BenefitLinkData> {
            // Positions follow writeToParcel exactly. url, type and classification use !!, so a
            // null in any of the first three slots throws, while the last three may come back
            // null.
            override fun createFromParcel(parcel: Parcel): BenefitLinkData {
                return BenefitLinkData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<BenefitLinkData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
