package com.ixtabex.network.model

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable

/**
 * @property airportCode the airport code
 */
data class SourceKiosk(
    override val bookingChannel: RequestChannel = BookingChannelKiosk(),
    val airportCode: String,
    val tpaextensions: KioskTPAExtensions? = null
) : RequestSource, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Fields are written in constructor order; createFromParcel must read them back in exactly
     * this order or every later value is misread.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bookingChannel, flags)
        parcel.writeString(airportCode)
        // A 0/1 marker precedes the optional extensions
        if (tpaextensions == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The extensions are written inline rather than as a Parcelable, so no class name
            // precedes them and the reader calls parcelableCreator<KioskTPAExtensions>() directly.
            tpaextensions.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<SourceKiosk> {
        /**
         * A null channel or airport code fails the !! here, so both must be non-null when written.
         */
        override fun createFromParcel(parcel: Parcel): SourceKiosk {
            return SourceKiosk(
                parcel.readParcelable<RequestChannel>(SourceKiosk::class.java.classLoader)!!,
                parcel.readString()!!,
                if (parcel.readInt() == 0) null else parcelableCreator<KioskTPAExtensions>().createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<SourceKiosk?> {
            return arrayOfNulls(size)
        }
    }
}
