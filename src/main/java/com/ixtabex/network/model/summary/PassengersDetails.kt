/*
 * Holds a display total string and a list of passenger summaries and converts both to and from a
 * Parcel. The writer puts the string first, then the item count, then each item, and the private
 * constructor reads them back in that same order.
 */
package com.ixtabex.network.model.summary

import android.os.Parcel
import android.os.Parcelable

data class PassengersDetails @JvmOverloads constructor(
    val displayTotalForPassengers: String? = null,
    val passengerSummary: List<PassengerSummary> = ArrayList()
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        mutableListOf<PassengerSummary>().apply {
            val size = parcel.readInt()
            repeat(size){
                // Items that readParcelable returns as null are dropped, so the rebuilt list can
                // be shorter than the count that was written.
                parcel.readParcelable<PassengerSummary>(PassengersDetails::class.java.classLoader)?.let {
                    this.add(it)
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(displayTotalForPassengers)
        // The reader uses this count to know how many items follow.
        parcel.writeInt(passengerSummary.size)
        passengerSummary.forEach {
            parcel.writeParcelable(it, flags)
        }
    }


    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PassengersDetails> {
        override fun createFromParcel(parcel: Parcel): PassengersDetails {
            return PassengersDetails(parcel)
        }

        override fun newArray(size: Int): Array<PassengersDetails?> {
            return arrayOfNulls(size)
        }
    }

}
