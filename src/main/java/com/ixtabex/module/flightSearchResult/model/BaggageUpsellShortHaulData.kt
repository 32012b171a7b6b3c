/*
 * Groups upsell info for short-haul flights: three named entries plus kilogram and pound bag
 * sizes, each a non-null BaggageUpsellInfoData. Gson fills the fields from JSON, and the
 * Parcelable code writes them as a flat sequence with no field tags. So writeToParcel and
 * createFromParcel must list all eleven entries in the same order.
 */
package com.ixtabex.module.flightSearchResult.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * JSON keys that start with a digit can't be Kotlin identifiers, so the SerializedName annotations
 * map them to fields; unannotated fields use their own names as keys.
 */
@Keep
data class BaggageUpsellShortHaulData(
    val plus: BaggageUpsellInfoData,
    val aerspace: BaggageUpsellInfoData,
    val advantage: BaggageUpsellInfoData,
    @SerializedName("10kg")
    val bag10kg: BaggageUpsellInfoData,
    @SerializedName("22lbs")
    val bag22lbs: BaggageUpsellInfoData,
    @SerializedName("20kg")
    val bag20kg: BaggageUpsellInfoData,
    @SerializedName("44lbs")
    val bag44lbs: BaggageUpsellInfoData,
    @SerializedName("25kg")
    val bag25kg: BaggageUpsellInfoData,
    @SerializedName("55lbs")
    val bag55lbs: BaggageUpsellInfoData,
    @SerializedName("40kg")
    val bag40kg: BaggageUpsellInfoData,
    @SerializedName("88lbs")
    val bag88lbs: BaggageUpsellInfoData
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Each entry writes its two flagged text slots in turn, so reordering these calls without
     * changing createFromParcel shifts every later value.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        plus.writeToParcel(out, flags)
        aerspace.writeToParcel(out, flags)
        advantage.writeToParcel(out, flags)
        bag10kg.writeToParcel(out, flags)
        bag22lbs.writeToParcel(out, flags)
        bag20kg.writeToParcel(out, flags)
        bag44lbs.writeToParcel(out, flags)
        bag25kg.writeToParcel(out, flags)
        bag55lbs.writeToParcel(out, flags)
        bag40kg.writeToParcel(out, flags)
        bag88lbs.writeToParcel(out, flags)
    }

    companion object CREATOR : Parcelable.Creator<BaggageUpsellShortHaulData> {
        /**
         * Arguments are positional and all of the same type, so a mismatch with the write order
         * still compiles and silently swaps entries.
         */
        override fun createFromParcel(parcel: Parcel) = BaggageUpsellShortHaulData(
            BaggageUpsellInfoData.CREATOR.createFromParcel(parcel),
            BaggageUpsellInfoData.CREATOR.createFromParcel(parcel),
            BaggageUpsellInfoData.CREATOR.createFromParcel(parcel),
            BaggageUpsellInfoData.CREATOR.createFromParcel(parcel),
            BaggageUpsellInfoData.CREATOR.createFromParcel(parcel),
            BaggageUpsellInfoData.CREATOR.createFromParcel(parcel),
            BaggageUpsellInfoData.CREATOR.createFromParcel(parcel),
            BaggageUpsellInfoData.CREATOR.createFromParcel(parcel),
            BaggageUpsellInfoData.CREATOR.createFromParcel(parcel),
            BaggageUpsellInfoData.CREATOR.createFromParcel(parcel),
            BaggageUpsellInfoData.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<BaggageUpsellShortHaulData?> = arrayOfNulls(size)
    }
}
