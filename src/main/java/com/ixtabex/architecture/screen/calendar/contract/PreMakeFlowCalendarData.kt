/*
 * Wraps the calendar data with fare, passenger and promo details and parcels them one after
 * another, so the creator can read each back in the same sequence.
 */
package com.ixtabex.architecture.screen.calendar.contract

import android.os.Parcel
import android.os.Parcelable
import com.ixtabex.search.model.fixed.PassengerNumbers
import androidx.annotation.Keep

@Keep
data class PreMakeFlowCalendarData(
    val baseCalendarData: PreCalendarData,
    val fareCategory: String,
    val passengerNumbers: PassengerNumbers,
    val promoCode: String?,
    val isBagMessageShowed: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreMakeFlowCalendarData> = PreMakeFlowCalendarDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The base data and passenger numbers are written by calling their writeToParcel directly,
        // with no class name in front, so the creator must rebuild them with their own CREATORs at
        // exactly this point in the stream.
        baseCalendarData.writeToParcel(out, flags)
        out.writeString(fareCategory)
        passengerNumbers.writeToParcel(out, flags)
        // promoCode may be null and comes back as null, while fareCategory is read with !!, so a
        // null there throws.
        out.writeString(promoCode)
        out.writeInt(if (isBagMessageShowed) 1 else 0)
    }

    class PreMakeFlowCalendarDataCreator : Parcelable.Creator<PreMakeFlowCalendarData> {
        override fun createFromParcel(parcel: Parcel): PreMakeFlowCalendarData {
            return PreMakeFlowCalendarData(
                PreCalendarData.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                PassengerNumbers.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<PreMakeFlowCalendarData?> {
            return arrayOfNulls(size)
        }
    }
}
