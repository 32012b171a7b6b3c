/*
 * Carries one BenefitsData for each regional fare tier (saver, plus, advantage and aerspace) and
 * passes them through a Parcel as four inline records. The write and read sides share no count or
 * key. So the four-step order in writeToParcel must match the argument order in the Creator.
 */
package com.ixtabex.module.flightSearchResult.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.annotation.Keep

@Keep
data class FareRegionalData(
        val saver: BenefitsData,
        val plus: BenefitsData,
        val advantage: BenefitsData,
        val aerspace: BenefitsData
) : Parcelable {

    /**
     * The layout is fixed as saver, plus, advantage, aerspace. Each nested write continues where
     * the previous one stopped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        saver.writeToParcel(parcel, flags)
        plus.writeToParcel(parcel, flags)
        advantage.writeToParcel(parcel, flags)
        aerspace.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FareRegionalData> {
        override fun createFromParcel(parcel: Parcel): FareRegionalData {
            // Each call reads one BenefitsData record from the current parcel position. Named
            // arguments run in the order written here, which mirrors writeToParcel.
            return FareRegionalData(
                    saver = parcelableCreator<BenefitsData>().createFromParcel(parcel),
                    plus = parcelableCreator<BenefitsData>().createFromParcel(parcel),
                    advantage = parcelableCreator<BenefitsData>().createFromParcel(parcel),
                    aerspace = parcelableCreator<BenefitsData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FareRegionalData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FareRegionalData> = Creator()
    }
}
