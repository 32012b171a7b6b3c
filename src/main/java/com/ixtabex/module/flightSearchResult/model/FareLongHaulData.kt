/*
 * Carries one BenefitsData for each long-haul fare tier (saver, smart, flex, bus and busflex) and
 * writes them into a Parcel one after another. Each tier is written inline with no marker, so the
 * reader finds each tier only by its position. writeToParcel and createFromParcel must therefore
 * keep the same five-step order.
 */
package com.ixtabex.module.flightSearchResult.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import androidx.annotation.Keep

@Keep
data class FareLongHaulData(
        val saver: BenefitsData,
        val smart: BenefitsData,
        val flex: BenefitsData,
        val bus: BenefitsData,
        val busflex: BenefitsData
) : Parcelable {

    /**
     * Writes saver, smart, flex, bus, then busflex. Reordering these lines without changing the
     * Creator swaps the tiers on read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        saver.writeToParcel(parcel, flags)
        smart.writeToParcel(parcel, flags)
        flex.writeToParcel(parcel, flags)
        bus.writeToParcel(parcel, flags)
        busflex.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<FareLongHaulData> {
        override fun createFromParcel(parcel: Parcel): FareLongHaulData {
            // Kotlin evaluates named arguments in the order they are written at the call site. So
            // this argument order, not the constructor's, sets the read order, and it must match
            // writeToParcel.
            return FareLongHaulData(
                    saver = parcelableCreator<BenefitsData>().createFromParcel(parcel),
                    smart = parcelableCreator<BenefitsData>().createFromParcel(parcel),
                    flex = parcelableCreator<BenefitsData>().createFromParcel(parcel),
                    bus = parcelableCreator<BenefitsData>().createFromParcel(parcel),
                    busflex = parcelableCreator<BenefitsData>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<FareLongHaulData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FareLongHaulData> = Creator()
    }
}
