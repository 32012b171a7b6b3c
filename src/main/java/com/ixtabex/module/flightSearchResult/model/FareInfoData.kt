/*
 * Groups a fare's benefits, its baggage upsell and its icon list so they travel together in one
 * Parcel. Each nested object writes itself inline with no type marker. So createFromParcel must
 * read the same types in the same order: benefits, then upsell, then the icon count, then the
 * icons.
 */
package com.ixtabex.module.flightSearchResult.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.annotation.Keep

@Keep
data class FareInfoData(
        val fareBenefits: FareBenefitsData,
        val baggageUpsell: BaggageUpsellData,
        val icons: List<FareIconData>
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order sets the layout: fareBenefits, baggageUpsell, the icon count, then the icons.
        // With two icons, the parcel ends with the int 2 followed by two five-string icon records.
        fareBenefits.writeToParcel(parcel, flags)
        baggageUpsell.writeToParcel(parcel, flags)
        parcel.writeInt(icons.size)
        icons.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FareInfoData> {
        override fun createFromParcel(parcel: Parcel): FareInfoData {
            // parcelableCreator finds the CREATOR of FareBenefitsData, which reads its fields from
            // the current parcel position.
            val fareBenefits = parcelableCreator<FareBenefitsData>().createFromParcel(parcel)
            val baggageUpsell = BaggageUpsellData.CREATOR.createFromParcel(parcel)
            // Icons are written as a count followed by each entry
            val size = parcel.readInt()
            // The list is sized to the count just read. A count of 0 gives an empty list and the
            // loop below does not run.
            val icons = ArrayList<FareIconData>(size)
            for (index in 0 until size) {
                icons.add(FareIconData.CREATOR.createFromParcel(parcel))
            }
            return FareInfoData(fareBenefits, baggageUpsell, icons)
        }

        override fun newArray(size: Int): Array<FareInfoData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FareInfoData> = Creator()
    }
}
