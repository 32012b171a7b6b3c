/*
 * Carries two optional dates, two flags and an origin and destination across a Parcel, writing the
 * fields in a fixed order that the nested creator reads back in the same order.
 */
package com.ixtabex.architecture.screen.calendar.contract

import android.os.Parcel
import android.os.Parcelable
import java.util.Date
import androidx.annotation.Keep

@Keep
data class PreCalendarData(
    val fromDate: Date?,
    val toDate: Date?,
    val isOneWay: Boolean,
    val forceReload: Boolean,
    val origin: String,
    val destination: String,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreCalendarData> = PreCalendarDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans go out as ints, 1 for true and 0 for false, and the creator treats any non-zero int
     * as true; reordering these writes without matching the reads shifts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(fromDate)
        out.writeSerializable(toDate)
        out.writeInt(if (isOneWay) 1 else 0)
        out.writeInt(if (forceReload) 1 else 0)
        out.writeString(origin)
        out.writeString(destination)
    }

    class PreCalendarDataCreator : Parcelable.Creator<PreCalendarData> {
        override fun createFromParcel(parcel: Parcel): PreCalendarData {
            // A null origin or destination read here makes the !! throw.
            return PreCalendarData(
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<PreCalendarData?> {
            return arrayOfNulls(size)
        }
    }
}
