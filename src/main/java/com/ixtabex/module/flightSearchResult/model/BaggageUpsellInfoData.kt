/*
 * Holds optional description and dimensions text for one baggage option, parcelling each behind an
 * int flag so nulls survive the round trip.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class BaggageUpsellInfoData(
    val description: BenefitTextData?,
    val dimensions: BenefitTextData?
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // With description null and dimensions set, the parcel holds 0, then 1, then the
        // dimensions fields.
        if (description == null) out.writeInt(0) else {
            out.writeInt(1)
            description.writeToParcel(out, flags)
        }
        if (dimensions == null) out.writeInt(0) else {
            out.writeInt(1)
            dimensions.writeToParcel(out, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<BaggageUpsellInfoData> {
        /**
         * Each flag is read just before its value, in the same order the values were written.
         */
        override fun createFromParcel(parcel: Parcel) = BaggageUpsellInfoData(
            if (parcel.readInt() == 0) null else BenefitTextData.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else BenefitTextData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<BaggageUpsellInfoData?> = arrayOfNulls(size)
    }
}
