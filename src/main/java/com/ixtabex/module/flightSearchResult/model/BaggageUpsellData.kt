/*
 * Wraps the short-haul baggage upsell set, which Gson reads from the JSON key "shorthaul", so it
 * can travel in a Parcel.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BaggageUpsellData(
    @SerializedName("shorthaul")
    val shortHaul: BaggageUpsellShortHaulData
) : Parcelable {
    override fun describeContents() = 0
    /**
     * Adds no header bytes, so createFromParcel can hand the parcel straight to the short-haul
     * creator.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = shortHaul.writeToParcel(out, flags)
    companion object CREATOR : Parcelable.Creator<BaggageUpsellData> {
        override fun createFromParcel(parcel: Parcel) =
            BaggageUpsellData(BaggageUpsellShortHaulData.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<BaggageUpsellData?> = arrayOfNulls(size)
    }
}
