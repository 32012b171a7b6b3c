/*
 * Holds one fare icon's id, style class, screen-reader markup and two asset strings, filled from
 * JSON by Gson and carried between Android components in a Parcel. writeToParcel and the nested
 * Creator must keep the same five-string order.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import androidx.annotation.Keep

@Keep
data class FareIconData(
        val id: String,
        val cssClass: String,
        @field:SerializedName("screenreaderHtml") val screenReaderHtml: String,
        val pdf: String,
        val svg: String
) : Parcelable {

    /**
     * Writes the five strings with no tags, so each value is identified only by its position when
     * read back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(cssClass)
        parcel.writeString(screenReaderHtml)
        parcel.writeString(pdf)
        parcel.writeString(svg)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FareIconData> {
        /**
         * Reads the strings by position. The non-null assertions throw if any string in the parcel
         * was null.
         */
        override fun createFromParcel(parcel: Parcel): FareIconData {
            return FareIconData(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<FareIconData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FareIconData> = Creator()
    }
}
