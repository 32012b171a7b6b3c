/*
 * Pairs the calendar data with journey data, an optional booking and an int mode, writing them in
 * a fixed sequence that the creator mirrors field for field.
 */
package com.ixtabex.architecture.screen.calendar.contract

import android.os.Parcel
import android.os.Parcelable
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.trips.model.CoreJourneyData
import androidx.annotation.Keep

@Keep
data class PreManageFlowCalendarData(
    val baseCalendarData: PreCalendarData,
    val coreJourneyData: CoreJourneyData,
    val bookFlight: BookFlight?,
    val mode: Int,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PreManageFlowCalendarData> = PreManageFlowCalendarDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The base data goes in inline and is read back with its CREATOR, whereas the two
        // Parcelable fields use writeParcelable, which records the class name so readParcelable
        // can find their creator through the given class loader.
        baseCalendarData.writeToParcel(out, flags)
        out.writeParcelable(coreJourneyData, flags)
        out.writeParcelable(bookFlight, flags)
        out.writeInt(mode)
    }

    class PreManageFlowCalendarDataCreator : Parcelable.Creator<PreManageFlowCalendarData> {
        override fun createFromParcel(parcel: Parcel): PreManageFlowCalendarData {
            // coreJourneyData is read with !!, so a null there throws, while bookFlight may come
            // back as null.
            return PreManageFlowCalendarData(
                PreCalendarData.CREATOR.createFromParcel(parcel),
                parcel.readParcelable<CoreJourneyData>(PreManageFlowCalendarData::class.java.classLoader)!!,
                parcel.readParcelable<BookFlight>(PreManageFlowCalendarData::class.java.classLoader),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PreManageFlowCalendarData?> {
            return arrayOfNulls(size)
        }
    }
}
