/*
 * Models a boarding pass with a barcode, flight and passenger references and two optional lists,
 * and parcels it field by field. Each list is preceded by a presence flag and, when present, by
 * its size, so a null list and an empty list come back differently. writeToParcel and the private
 * constructor must keep the same order: the strings, then the details block, then the free-text
 * block.
 */
package com.ixtabex.network.model

import android.os.Parcel
import android.os.Parcelable
import com.ixtabex.core.network.model.BoardingPassFreeText
import com.google.gson.annotations.SerializedName

data class BoardingPass(
    val barCode: String? = null,
    val flightRPH: String? = null,
    val passengerRPH: String? = null,
    @field:SerializedName("boardingPassDetails")
    val details: List<BoardingPassDetail>? = null,
    val freeTexts: List<BoardingPassFreeText>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BoardingPass> {
            override fun createFromParcel(parcel: Parcel) = BoardingPass(parcel)
            override fun newArray(size: Int) = arrayOfNulls<BoardingPass?>(size)
        }
    }

    /**
     * For two details the parcel holds 1, then 2, then each detail's name and value; a null list
     * holds only 0.
     */
    private constructor(parcel: android.os.Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
            .takeIf { it != 0 }
            ?.let {
                arrayListOf<BoardingPassDetail>()
                    .apply {
                        // The size is read only after a nonzero flag, matching the write order in
                        // writeToParcel.
                        for (i in 0 until parcel.readInt()) {
                            add(
                                BoardingPassDetail.CREATOR.createFromParcel(parcel)
                            )
                        }
                    }
            },
        parcel.readInt()
            .takeIf { it != 0 }
            ?.let {
                arrayListOf<BoardingPassFreeText>()
                    .apply {
                        for (i in 0 until parcel.readInt()) {
                            add(
                                parcel.readParcelable<BoardingPassFreeText>(BoardingPass::class.java.classLoader)!!
                            )
                        }
                    }
            }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        dest.writeString(barCode)
        dest.writeString(flightRPH)
        dest.writeString(passengerRPH)
        details?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            // Details are written without a class name, which is why the reader calls
            // BoardingPassDetail.CREATOR directly.
            it.forEach { d ->
                d.writeToParcel(dest, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
        freeTexts?.let {
            dest.writeInt(1)
            dest.writeInt(it.size)
            it.forEach { d ->
                dest.writeParcelable(d, flags)
            }
        } ?: run {
            dest.writeInt(0)
        }
    }
}
