/*
 * Pairs a title and a description, both BenefitTextData. It parcels them by calling that class
 * back to back, with no presence flags, since neither may be null.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcel
import android.os.Parcelable

data class BenefitTooltipData(
    val title: BenefitTextData,
    val description: BenefitTextData
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        title.writeToParcel(parcel, flags)
        description.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BenefitTooltipData> {
            // title is read first because writeToParcel wrote it first. Swapping the two calls
            // would exchange them.
            override fun createFromParcel(parcel: Parcel): BenefitTooltipData {
                return BenefitTooltipData(
                    BenefitTextData.CREATOR.createFromParcel(parcel),
                    BenefitTextData.CREATOR.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<BenefitTooltipData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
