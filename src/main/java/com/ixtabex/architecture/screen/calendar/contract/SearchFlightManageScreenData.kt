/*
 * Moves an optional booking, journey data, an optional flex response, an int mode and two flags
 * through a Parcel, field by field. writeToParcel and the nested creator must stay in step,
 * because every read takes the next value in the order written. The flex response travels inline
 * behind a presence flag instead of with a class name.
 */
package com.ixtabex.architecture.screen.calendar.contract

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.ixtabex.core.model.FlexResponse
import com.ixtabex.search.model.book.BookFlight
import com.ixtabex.trips.model.CoreJourneyData
import kotlinx.parcelize.parcelableCreator
import androidx.annotation.Keep

@Keep
data class SearchFlightManageScreenData(
    val bookFlight: BookFlight?,
    val coreJourneyData: CoreJourneyData,
    val flexResponse: FlexResponse?,
    val mode: Int,
    val stateWasChanged: Boolean,
    val isSaturdayNightIncluded: Boolean,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SearchFlightManageScreenData> = SearchFlightManageScreenDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // bookFlight may be null and is read back as null, while coreJourneyData is read with !!,
        // so a null there throws on reading.
        out.writeParcelable(bookFlight, flags)
        out.writeParcelable(coreJourneyData, flags)
        // FlexResponse is written inline without a type header, so a leading 1 or 0 marks whether
        // it is present; the reader checks this flag before calling parcelableCreator<FlexResponse>().
        if (flexResponse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            flexResponse.writeToParcel(out, flags)
        }
        out.writeInt(mode)
        // Each flag becomes 1 or 0, and reading treats any non-zero value as true.
        out.writeInt(if (stateWasChanged) 1 else 0)
        out.writeInt(if (isSaturdayNightIncluded) 1 else 0)
    }

    class SearchFlightManageScreenDataCreator : Parcelable.Creator<SearchFlightManageScreenData> {
        override fun createFromParcel(parcel: Parcel): SearchFlightManageScreenData {
            return SearchFlightManageScreenData(
                parcel.readParcelable<BookFlight>(SearchFlightManageScreenData::class.java.classLoader),
                parcel.readParcelable<CoreJourneyData>(SearchFlightManageScreenData::class.java.classLoader)!!,
                if (parcel.readInt() == 0) null else parcelableCreator<FlexResponse>().createFromParcel(parcel),
                parcel.readInt(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<SearchFlightManageScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
