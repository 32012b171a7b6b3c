/*
 * Carries a request source whose only state is its booking channel, which defaults to
 * BookingChannelMobile(), and moves it through a Parcel by writing and reading that channel as a
 * nested Parcelable.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable

data class SourceMobile(
    override val bookingChannel: RequestChannel = BookingChannelMobile()
) : RequestSource, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bookingChannel, flags)
    }

    companion object CREATOR : Parcelable.Creator<SourceMobile> {
        override fun createFromParcel(parcel: Parcel): SourceMobile {
            // The class loader of SourceMobile resolves the channel's written class, and a null
            // channel throws at the !! check.
            return SourceMobile(
                parcel.readParcelable<RequestChannel>(SourceMobile::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SourceMobile?> {
            return arrayOfNulls(size)
        }
    }
}
