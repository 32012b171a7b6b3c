/*
 * Carries a fare breakdown and converts it to and from an Android Parcel. The breakdown holds an
 * admin fee string, four optional per-passenger-type summaries and two float totals. writeToParcel
 * and the private Parcel constructor must handle the fields in exactly the same order, with an int
 * presence flag before each nullable summary. The CREATOR companion rebuilds instances through
 * that constructor.
 */
package com.ixtabex.network.model.summary

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

data class FareSummary(

        val adminFee: String? = null,
        val adultsFareSummary: FarePersonSummary? = null,
        val youngAdultsFareSummary: FarePersonSummary? = null,
        val infantsFareSummary: FarePersonSummary? = null,
        val childrenFareSummary: FarePersonSummary? = null,
        val displayTotalFare: Float = 0f,
        val totalFare: Float = 0f

) : Parcelable {
    /**
     * Each readInt takes one presence flag; when the flag is nonzero, the nested summary is
     * rebuilt from the bytes that follow, using the creator that parcelableCreator looks up.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcelableCreator<FarePersonSummary>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<FarePersonSummary>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<FarePersonSummary>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<FarePersonSummary>().createFromParcel(parcel),
            parcel.readFloat(),
            parcel.readFloat()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(adminFee)
        // Writing 0 marks null so the reader skips the nested read; for example, a missing adult
        // summary writes only the int 0.
        if (adultsFareSummary == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            adultsFareSummary.writeToParcel(parcel, flags)
        }
        if (youngAdultsFareSummary == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            youngAdultsFareSummary.writeToParcel(parcel, flags)
        }
        if (infantsFareSummary == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            infantsFareSummary.writeToParcel(parcel, flags)
        }
        if (childrenFareSummary == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            childrenFareSummary.writeToParcel(parcel, flags)
        }
        parcel.writeFloat(displayTotalFare)
        parcel.writeFloat(totalFare)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Both methods delegate directly; newArray returns an array of the requested size with every
     * slot null.
     */
    companion object CREATOR : Parcelable.Creator<FareSummary> {
        override fun createFromParcel(parcel: Parcel): FareSummary {
            return FareSummary(parcel)
        }

        override fun newArray(size: Int): Array<FareSummary?> {
            return arrayOfNulls(size)
        }
    }

}
